package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the agree-offline dialog: the place side accepts the offline deal.
 */
public class OfflineAgreePositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public OfflineAgreePositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).acceptOfflineOrder(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
