package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.mvp.order.OrderFragment;

/**
 * Handles the confirm button of the delete dialog.
 */
public class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final OrderBean order;
    public final int position;

    public DeleteOrderConfirmListener(OrderFragment fragment, OrderBean order, int position) {
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delete request shows a loading indicator, and the position comes back through
        // OrderDeleteCallback.
        OrderFragment.getPresenter(fragment).deleteOrder(fragment.getActivity(), true, order.getId() + "", position);
    }
}
