/*
 * Dialog button handler that, when pressed, calls the presenter's confirmPay for the activity's
 * current order id with the flag set to true.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

public class PayConfirmListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public PayConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).confirmPay(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
