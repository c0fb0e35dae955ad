/*
 * On the dialog's confirm click, reads the presenter and the order id through
 * OrderDetailActivity's static accessors and asks the presenter to cancel that order with the
 * loading indicator shown.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the cancel dialog: either side cancels the order.
 */
public class CancelOrderPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public CancelOrderPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).cancelOrder(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
