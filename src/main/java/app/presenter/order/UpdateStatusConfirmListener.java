/*
 * Confirm handler that asks the fragment's presenter to update the status of the captured order at
 * its list position.
 */
package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class UpdateStatusConfirmListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final OrderBean order;
    public final int position;

    public UpdateStatusConfirmListener(OrderFragment fragment, OrderBean order, int position) {
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // False means no loading indicator is requested; the id is stringified, so order 5 at row
        // 2 sends "5" and the result reports position 2.
        OrderFragment.getPresenter(fragment).updateStatus(fragment.getActivity(), false, order.getId() + "", position);
    }
}
