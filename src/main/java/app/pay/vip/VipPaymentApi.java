package app.pay.vip;

import android.content.Context;

import app.pay.order.AliCallback;
import app.pay.order.WxCallback;

import app.mvp.ResultCallback;

/**
 * 支付接口
 */

public interface VipPaymentApi {

    /**
     * 微信支付
     */
    void payWx(Context context, boolean showLoading, String payType, String vipMoney, String vipEndTime, WxCallback wxCallback);


    /**
     * 支付宝支付
     */
    void payAli(Context context, boolean showLoading, String payType, String vipMoney, String vipEndTime, AliCallback aliCallback);

    /**
     * 提交支付，成功后回调
     */
    void payResult(Context context, boolean showLoading, String vipMoney, ResultCallback resultCallback);


}
