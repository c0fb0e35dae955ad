/*
 * Maps the token request's result onto the user-info view: an error is shown, and success only
 * hides the loading indicator, since no user data comes back.
 */
package app.user;

import app.mvp.ResultCallback;

public class UserInfoCallbackAdapter
        implements ResultCallback {

    public final UserInfoPresenter presenter;

    public UserInfoCallbackAdapter(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.hideLoading();
    }
}
