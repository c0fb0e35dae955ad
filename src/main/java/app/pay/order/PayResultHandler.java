/*
 * Handler that turns the Alipay result map posted by AlipayTask into a message through ToastUtil
 * and then the success or failure screen. It is bound to the looper of the thread that creates it.
 * Only messages whose what is 19 are handled, and any other value passes through the switch
 * untouched. On success it also hands the pay activity to ActivityNavigator.finishActivity before
 * starting the success screen.
 */
package app.pay.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galdedor.android.ui.mvp.pay.PayActivity;
import com.galdedor.android.ui.mvp.payvip.payfailed.PayFailedActivity;
import com.galdedor.android.ui.mvp.payvip.paysuccess.PaySuccessActivity;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.Map;

/**
 * 支付结果通知
 */

public class PayResultHandler extends Handler {

    public final PayActivity activity;

    public PayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * 支付宝支付回调
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 19: {
                String resultStatus = null;
                Map<String, String> result = (Map<String, String>) msg.obj;
                // If the map is null, resultStatus stays null, and the check below treats that as
                // failure.
                if (result != null) {
                    for (String key : result.keySet()) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = result.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            String resultInfo = result.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            String memo = result.get(key);
                        }
                    }
                }
                // Only the exact status string 9000 counts as success. Any other value, or a
                // missing resultStatus key, leads to the failure screen.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show(activity, "支付成功");
                    ActivityNavigator.getInstance().finishActivity(activity, true);
                    PaySuccessActivity.start(activity);
                } else {
                    ToastUtil.show(activity, "支付失败");
                    PayFailedActivity.start(activity);
                }
                break;
            }
        }
    }

}
