/*
 * Confirm handler for the cancel dialog: it asks the fragment's presenter to cancel the captured
 * order with the loading indicator on.
 */
package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final OrderBean order;
    public final int position;

    public CancelOrderConfirmListener(OrderFragment fragment, OrderBean order, int position) {
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id becomes a string by concatenation, so id 42 is sent as "42"; the position travels
        // with the request so the result updates the right row.
        OrderFragment.getPresenter(fragment).cancelOrder(fragment.getActivity(), true, order.getId() + "", position);
    }
}
