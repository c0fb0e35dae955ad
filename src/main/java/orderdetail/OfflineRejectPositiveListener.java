package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the reject-offline dialog: the place side refuses the offline deal.
 */
public class OfflineRejectPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public OfflineRejectPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).refuseOfflineOrder(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
