/*
 * Subscriber for the VIP pre-pay request. It parses the success payload into an AliBean for an
 * AliCallback, or passes the error message to that callback's showError.
 */
package app.pay.vip;

import android.content.Context;

import app.net.BaseSubscriber;
import app.pay.order.AliCallback;

import com.galdedor.android.bean.AliBean;
import com.galdedor.android.bean.BaseBean;
import app.util.JsonUtils;

/**
 * 获取支付宝预支付结果回调
 */
public class VipAliResponseCallback extends BaseSubscriber<BaseBean> {
    public final AliCallback aliCallback;

    public VipAliResponseCallback(VipPaymentApiImpl api, Context context, boolean isDialog, AliCallback aliCallback) {
        super(context, isDialog);
        this.aliCallback = aliCallback;
    }

    @Override
    public void onError(String msg) {
        aliCallback.showError(msg);
    }

    @Override
    public void onSuccess(String result) {
        // The raw result string is parsed as JSON, and the bean goes on to the callback without a
        // null check.
        AliBean bean = (AliBean) JsonUtils.fromJson(result, AliBean.class);
        aliCallback.onAliResult(bean);
    }

}
