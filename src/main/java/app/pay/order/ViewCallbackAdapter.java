/*
 * Maps a submit-payment outcome onto the presenter's view: errors go to showError and success goes
 * to onPayComplete.
 */
package app.pay.order;

import app.mvp.ResultCallback;

/**
 * 支付结果回调
 */

public class ViewCallbackAdapter implements ResultCallback {
    public final PayPresenter presenter;

    public ViewCallbackAdapter(PayPresenter payPresenter) {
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
