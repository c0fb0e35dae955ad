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
    public void showMessage(String msg) {
        presenter.view.showMessage(msg);
    }

    @Override
    public void onSuccess() {
        presenter.view.onPayComplete();
    }
}
