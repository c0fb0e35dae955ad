/*
 * Maps a VIP submit-payment outcome onto the presenter's view: errors go to showError and success
 * goes to onPayComplete.
 */
package app.pay.vip;

import app.mvp.ResultCallback;

/**
 * 支付结果回调
 */

public class VipViewCallbackAdapter implements ResultCallback {
    public final VipPayPresenter presenter;

    public VipViewCallbackAdapter(VipPayPresenter payPresenter) {
        this.presenter = payPresenter;
    }


    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess() {
        presenter.view.onPayComplete();
    }
}
