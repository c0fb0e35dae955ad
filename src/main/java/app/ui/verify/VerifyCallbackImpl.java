/*
 * Routes the result of a password-reset request to the presenter's view. Success calls
 * showSuccess, and an error message goes to showError.
 */
package app.ui.verify;

import app.mvp.ResultCallback;

public class VerifyCallbackImpl implements ResultCallback {

    private final VerifyPresenter presenter;

    public VerifyCallbackImpl(VerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.getView().showError(msg);
    }

    @Override
    public void onSuccess() {
        presenter.getView().showSuccess();
    }
}
