/*
 * On the receipt dialog's confirm click, reads the presenter and the order id from the activity's
 * static accessors and calls confirmOrderReceipt with loading shown; success reaches the view as
 * onOfflineRequestCancelled.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

/**
 * Confirm button of the receipt dialog: the car side confirms the receipt.
 */
public class ReceiptPositiveListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public ReceiptPositiveListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderDetailActivity.getPresenter(activity).confirmOrderReceipt(activity, true, OrderDetailActivity.getOrderId(activity));
    }
}
