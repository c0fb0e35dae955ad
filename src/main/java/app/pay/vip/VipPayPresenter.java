/*
 * Entry point for VIP payments. Each method asks VipPaymentApi for one step and passes an adapter
 * that routes the outcome back to the VipPayView held in view. The pre-pay methods send an amount
 * and end time, while the final submit sends only the amount.
 */
package app.pay.vip;

import android.content.Context;

/**
 * 支付逻辑控制
 */

public class VipPayPresenter {
    public VipPayView view;
    public VipPaymentApi api;

    public VipPayPresenter(VipPayView payView) {
        this.view = payView;
        // The constructor always creates a VipPaymentApiImpl, but api is public and non-final, so
        // it can be replaced afterwards.
        api = new VipPaymentApiImpl();
    }

    /**
     * 微信支付预下单接口
     */
    public void payWechat(Context context, boolean showD, String payType, String vipMoney, String vipEndTime) {
        // vipMoney and vipEndTime take the places that orderId and couponUserId hold in the order
        // flow.
        api.payWx(context, showD, payType, vipMoney, vipEndTime, new VipWxCallbackAdapter(this));
    }

    /**
     * 支付宝预下单接口
     */
    public void payAlipay(Context context, boolean showD, String payType, String vipMoney, String vipEndTime) {
        api.payAli(context, showD, payType, vipMoney, vipEndTime, new VipAliCallbackAdapter(this));
    }

    /**
     * 提交支付
     */
    public void payResult(Context context, boolean showD, String vipMoney) {
        // Only the amount is sent for this step, with no pay type, and the adapter ends in
        // view.onPayComplete or view.showError.
        api.payResult(context, showD, vipMoney, new VipViewCallbackAdapter(this));
    }

    public static VipPayView getView(VipPayPresenter presenter) {
        return presenter.view;
    }

}
