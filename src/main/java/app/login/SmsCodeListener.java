/*
 * Translates the SMS request result into view calls: success becomes onSmsCodeSent and failure
 * becomes showError with the message.
 */
package app.login;

import app.mvp.ResultCallback;

public class SmsCodeListener implements ResultCallback {
    public final LoginPresenter presenter;

    public SmsCodeListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onSmsCodeSent();
    }

}
