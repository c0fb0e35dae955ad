/*
 * Routes the nickname request's outcome to the info view: failures go to showError and success to
 * onInfoLoaded. The view is fetched through the presenter on every call.
 */
package app.profile.info;

import app.mvp.ResultCallback;

public class BindAccountCallback implements ResultCallback {
    public final BaseInfoPresenter presenter;

    public BindAccountCallback(BaseInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onError(String error) {
        BaseInfoPresenter.getView(this.presenter).showError(error);
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onSuccess() {
        BaseInfoPresenter.getView(this.presenter).onInfoLoaded();
    }
}
