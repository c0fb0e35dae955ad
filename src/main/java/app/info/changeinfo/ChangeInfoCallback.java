/*
 * Result callback for marking a note read. Errors go to the presenter's view as showError, and
 * success goes to onReadSuccess.
 */
package app.info.changeinfo;

import app.mvp.ResultCallback;

public class ChangeInfoCallback implements ResultCallback {
    public final ChangeInfoPresenter presenter;

    public ChangeInfoCallback(ChangeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess() {
        presenter.view.onReadSuccess();
    }
}
