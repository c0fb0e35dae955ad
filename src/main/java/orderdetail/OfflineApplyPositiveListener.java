package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the apply-offline dialog: the car side asks for an offline deal.
 */
public class OfflineApplyPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public OfflineApplyPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).askOfflineOrder(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
