/*
 * Sends the answer "0" through the presenter's agreeOrder for the activity's order, with loading
 * shown; ConfirmOrderPositiveListener sends "1" the same way, so both dialogs share one request
 * and one view callback.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the reject-order dialog: the place side refuses the order.
 */
public class RejectOrderPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public RejectOrderPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).agreeOrder(activity, true, OrderDetailActivity.getOrderId(activity), "0");
    }
}
