/*
 * Implements the order package's WxCallback and passes each WeChat pre-pay bean or error directly
 * to the view held by a VipPayPresenter.
 */
package app.pay.vip;

import app.pay.order.WxCallback;

import com.galdedor.android.bean.WXBean;

/**
 * 获取微信预支付结果回调
 */
public class VipWxCallbackAdapter implements WxCallback {
    public final VipPayPresenter presenter;

    public VipWxCallbackAdapter(VipPayPresenter payPresenter) {
        this.presenter = payPresenter;
    }


    @Override
    public void onWxResult(WXBean wxBean) {
        presenter.view.onWxResult(wxBean);
    }


    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }

}
