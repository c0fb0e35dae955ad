/*
 * Adapts the generic result callback to the Alipay binding screen. A failure message goes to the
 * view's showError and success calls onBindSuccess, with the view looked up through the presenter
 * on every call.
 */
package app.profile.alipay;

import app.mvp.ResultCallback;

public class AlipayBindCallback implements ResultCallback {
    public final AlipayBindPresenter presenter;

    public AlipayBindCallback(AlipayBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onError(String error) {
        AlipayBindPresenter.getView(this.presenter).showError(error);
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onSuccess() {
        AlipayBindPresenter.getView(this.presenter).onBindSuccess();
    }
}
