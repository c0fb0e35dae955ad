/*
 * Routes the SMS code request's outcome to the login view: failures go to showError and success to
 * onLoginSuccess. The view is fetched through the presenter on each call.
 */
package app.profile.login;

import app.mvp.ResultCallback;

public class LoginCallback implements ResultCallback {
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onError(String error) {
        LoginPresenter.getView(this.presenter).showError(error);
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onSuccess() {
        LoginPresenter.getView(this.presenter).onLoginSuccess();
    }
}
