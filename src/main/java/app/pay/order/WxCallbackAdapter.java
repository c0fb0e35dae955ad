/*
 * Passes WeChat pre-pay results and errors from the network layer directly to the view held by the
 * owning PayPresenter, with no handling of its own.
 */
package app.pay.order;

import com.galdedor.android.bean.WXBean;

/**
 * 获取微信预支付结果回调
 */
public class WxCallbackAdapter implements WxCallback {
    public final PayPresenter presenter;

    public WxCallbackAdapter(PayPresenter payPresenter) {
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
