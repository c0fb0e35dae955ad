/*
 * Dialog button handler that calls the presenter's payByMode for the activity's order id with mode
 * "0" and the flag true; CashConfirmListener passes "1" instead.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

public class WechatConfirmListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public WechatConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).payByMode(activity, true, OrderDetailActivity.getOrderId(activity), "0");
    }
}
