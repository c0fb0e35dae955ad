/*
 * Runnable that starts Alipay checkout for a VIP purchase with the given order string and posts
 * the SDK's result map to the VIP pay screen's Handler.
 */
package app.pay.vip;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.galdedor.android.ui.mvp.payvip.PayVipActivity;

import java.util.Map;

/**
 * 调起支付宝支付，并把结果发给界面的 Handler
 */
public class VipAlipayTask implements Runnable {
    public final PayVipActivity activity;
    public final String orderInfo;

    public VipAlipayTask(PayVipActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // The result is handed back through a Handler message instead of a return value, so the
        // screen reacts on the Handler's thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        // VipPayResultHandler matches what 19, so change both together.
        msg.what = 19;
        msg.obj = result;
        PayVipActivity.getHandler(activity).sendMessage(msg);
    }
}
