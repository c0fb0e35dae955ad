/*
 * Dialog button listener that resubmits the VIP payment. It reads the amount back from the VIP pay
 * activity and calls that activity's presenter.
 */
package app.pay.vip;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.payvip.PayVipActivity;

/**
 * 对话框点击后再次提交支付
 */

public class VipRetryClickListener implements DialogInterface.OnClickListener {

    public final PayVipActivity activity;

    public VipRetryClickListener(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VipPayPresenter payPresenter = PayVipActivity.getPayManager(activity);
        // String.valueOf turns the stored amount into text, and true is passed as showD.
        payPresenter.payResult(
                activity,
                true,
                String.valueOf(PayVipActivity.getVipMoney(activity))
        );

    }
}
