/*
 * Callback contract for the VIP Alipay pre-pay bean, or an error through ErrorView.
 */
package app.pay.vip;

import com.galdedor.android.bean.AliBean;

import app.mvp.ErrorView;

/**
 * 获取支付宝预支付结果回调
 */
public interface VipAliCallback extends ErrorView {

    void onAliResult(AliBean aliBean);

}
