/*
 * Dialog button listener that resubmits the payment. It reads the pay type, order id and coupon id
 * back from the pay activity and calls the activity's presenter.
 */
package app.pay.order;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.pay.PayActivity;

/**
 * 对话框点击后再次提交支付
 */

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final PayActivity activity;

    public RetryClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayPresenter payPresenter = PayActivity.getPayManager(activity);
        // String.valueOf turns the pay type into text, getRedId fills the couponUserId argument,
        // and true is passed as showD.
        payPresenter.payByResult(
                activity,
                true,
                String.valueOf(PayActivity.getPayType(activity)),
                PayActivity.getOrderId(activity),
                PayActivity.getRedId(activity)
        );
    }
}
