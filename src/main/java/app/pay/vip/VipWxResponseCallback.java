/*
 * Subscriber for the VIP pre-pay request when paying by WeChat. It parses the success payload into
 * a WXBean for a WxCallback, or passes the error message to that callback's showError.
 */
package app.pay.vip;

import android.content.Context;

import app.net.BaseSubscriber;
import app.pay.order.WxCallback;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.WXBean;
import app.util.JsonUtils;

/**
 * 获取微信预支付结果回调
 */
public class VipWxResponseCallback extends BaseSubscriber<BaseBean> {
    public final WxCallback wxCallback;

    public VipWxResponseCallback(VipPaymentApiImpl api, Context context, boolean isDialog, WxCallback wxCallback) {
        super(context, isDialog);
        this.wxCallback = wxCallback;
    }

    @Override
    public void onError(String msg) {
        wxCallback.showError(msg);
    }

    @Override
    public void onSuccess(String result) {
        // The raw result string is parsed as JSON, and the bean goes on to the callback without a
        // null check.
        WXBean bean = (WXBean) JsonUtils.fromJson(result, WXBean.class);
        wxCallback.onWxResult(bean);
    }

}
