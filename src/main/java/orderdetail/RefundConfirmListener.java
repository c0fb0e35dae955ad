/*
 * Dialog button handler that calls the presenter's refund for the activity's current order id; its
 * flag is false, where the pay handlers pass true.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

public class RefundConfirmListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public RefundConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).refund(activity, false, OrderDetailActivity.getOrderId(activity));
    }
}
