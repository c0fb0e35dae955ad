/*
 * Entry point for order payments. Each method asks PaymentApi for one step and passes an adapter
 * that routes the outcome back to the PayView held in view. Pre-pay for WeChat or Alipay and the
 * final submit use the same orderId, payType and couponUserId arguments.
 */
package app.pay.order;

import android.content.Context;

/**
 * 支付逻辑控制
 */

public class PayPresenter {
    public PayView view;
    public PaymentApi api;

    public PayPresenter(PayView payView) {
        this.view = payView;
        // The constructor always creates a PaymentApiImpl, but api is public and non-final, so it
        // can be replaced afterwards.
        api = new PaymentApiImpl();
    }

    /**
     * 微信支付预下单接口
     */
    public void payWechat(Context context, boolean showD, String payType, String orderId, String couponUserId) {
        api.payWx(context, showD, payType, orderId, couponUserId, new WxCallbackAdapter(this));
    }

    /**
     * 提交支付
     */
    public void payByResult(Context context, boolean showD, String payType, String orderId, String couponUserId) {
        // ViewCallbackAdapter turns success into view.onPayComplete and failure into
        // view.showError.
        api.payResult(context, showD, payType, orderId, couponUserId, new ViewCallbackAdapter(this));
    }

    /**
     * 支付宝预下单接口
     */
    public void payAlipay(Context context, boolean showD, String payType, String orderId, String couponUserId) {
        api.payAli(context, showD, payType, orderId, couponUserId, new AliCallbackAdapter(this));
    }

    public static PayView getView(PayPresenter presenter) {
        return presenter.view;
    }

}
