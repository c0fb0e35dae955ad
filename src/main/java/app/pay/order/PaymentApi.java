package app.pay.order;

import android.content.Context;

import app.mvp.ResultCallback;

/**
 * 支付接口
 */

public interface PaymentApi {


    /**
     * 微信支付
     */
    void payWx(Context context, boolean showLoading, String payType, String orderId, String couponUserId, WxCallback wxCallback);


    /**
     * 支付宝支付
     */
    void payAli(Context context, boolean showLoading, String payType, String orderId, String couponUserId, AliCallback aliCallback);

    /**
     * 提交支付，成功后回调
     */
    void payResult(Context context, boolean showLoading, String payType, String orderId, String couponUserId, ResultCallback resultCallback);


}
