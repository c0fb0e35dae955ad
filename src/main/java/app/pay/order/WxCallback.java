/*
 * Callback contract that receives the WeChat pre-pay bean, or an error through ErrorView.
 */
package app.pay.order;

import com.galdedor.android.bean.WXBean;

import app.mvp.ErrorView;

/**
 * 获取微信预支付结果回调
 */
public interface WxCallback extends ErrorView {

    void onWxResult(WXBean bean);

}
