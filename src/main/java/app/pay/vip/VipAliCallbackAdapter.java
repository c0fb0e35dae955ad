/*
 * Implements the order package's AliCallback and passes each Alipay pre-pay bean or error directly
 * to the view held by a VipPayPresenter.
 */
package app.pay.vip;

import app.pay.order.AliCallback;

import com.galdedor.android.bean.AliBean;

/**
 * 获取支付宝预支付结果回调
 */
public class VipAliCallbackAdapter implements AliCallback {
    public final VipPayPresenter presenter;

    public VipAliCallbackAdapter(VipPayPresenter payPresenter) {
        this.presenter = payPresenter;
    }


    @Override
    public void onAliResult(AliBean aliBean) {
        presenter.view.onAliResult(aliBean);
    }


    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }

}
