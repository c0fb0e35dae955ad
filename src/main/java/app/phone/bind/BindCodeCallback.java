/*
 * Result handler created by BindPhonePresenter.bindPhone. A failure shows its message through
 * showError, and a success calls the view's startCountdown.
 */
package app.phone.bind;

import app.mvp.ResultCallback;

public class BindCodeCallback implements ResultCallback {
    public final BindPhonePresenter presenter;

    public BindCodeCallback(BindPhonePresenter bindPhonePresenter) {
        this.presenter = bindPhonePresenter;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        this.presenter.view.startCountdown();
    }
}
