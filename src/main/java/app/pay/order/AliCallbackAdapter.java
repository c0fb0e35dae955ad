/*
 * Passes Alipay pre-pay results and errors from the network layer directly to the view held by the
 * owning PayPresenter, with no handling of its own.
 */
package app.pay.order;

import com.galdedor.android.bean.AliBean;

/**
 * 获取支付宝预支付结果回调
 */
public class AliCallbackAdapter implements AliCallback {
    public final PayPresenter presenter;

    public AliCallbackAdapter(PayPresenter payPresenter) {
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
