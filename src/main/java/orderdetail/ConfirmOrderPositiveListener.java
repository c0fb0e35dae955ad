package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the agree-order dialog: the place side agrees to the order.
 */
public class ConfirmOrderPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public ConfirmOrderPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).agreeOrder(activity, true, OrderDetailActivity.getOrderId(activity), "1");
    }
}
