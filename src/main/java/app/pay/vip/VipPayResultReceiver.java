/*
 * Broadcast receiver that shows a VIP payment outcome delivered by broadcast. It shows a message
 * through ToastUtil and opens the success or failure screen from the VIP pay activity.
 */
package app.pay.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.payvip.PayVipActivity;
import com.galdedor.android.ui.mvp.payvip.payfailed.PayFailedActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;

import app.util.ToastUtil;

/**
 * 支付结果通知接收器
 */

public class VipPayResultReceiver extends BroadcastReceiver {

    public final PayVipActivity activity;

    public VipPayResultReceiver(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the isSuccess extra is missing, it defaults to false, so that broadcast is shown as a
        // failure.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if (isSuccess) {
            ToastUtil.show(activity, "支付成功");
            // Unlike PayResultReceiver, this receiver leaves the activity open and only starts the
            // success screen.
            PaySuccessActivity.start(activity);
        } else {
            ToastUtil.show(activity, "支付失败");
            PayFailedActivity.start(activity);
        }
    }

}
