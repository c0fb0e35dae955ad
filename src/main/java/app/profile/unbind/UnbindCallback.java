/*
 * Routes the unbind request's outcome to the view: failures go to showError and success to
 * onUnbindSuccess. The view is fetched through the presenter on each call.
 */
package app.profile.unbind;

import app.mvp.ResultCallback;

public class UnbindCallback implements ResultCallback {
    public final UnbindPresenter presenter;

    public UnbindCallback(UnbindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onError(String error) {
        UnbindPresenter.getView(this.presenter).showError(error);
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onSuccess() {
        UnbindPresenter.getView(this.presenter).onUnbindSuccess();
    }
}
