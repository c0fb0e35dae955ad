/*
 * Broadcast receiver that shows a payment outcome delivered by broadcast. It shows a message
 * through ToastUtil and opens the success or failure screen from the pay activity.
 */
package app.pay.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.pay.PayActivity;
import com.galdedor.android.ui.mvp.payvip.payfailed.PayFailedActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 支付结果通知接收器
 */

public class PayResultReceiver extends BroadcastReceiver {

    public final PayActivity activity;

    public PayResultReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the isSuccess extra is missing, it defaults to false, so that broadcast is shown as a
        // failure.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if (isSuccess) {
            ToastUtil.show(activity, "支付成功");
            // The activity goes to ActivityNavigator.finishActivity only on success, and this
            // happens before the success screen starts.
            ActivityNavigator.getInstance().finishActivity(activity, true);
            PaySuccessActivity.start(activity);
        } else {
            ToastUtil.show(activity, "支付失败");
            PayFailedActivity.start(activity);
        }
    }

}
