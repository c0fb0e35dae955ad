/*
 * Routes the face URL request's outcome to the info view: failures go to showError and success to
 * onInfoSaved. The view is fetched through the presenter each time.
 */
package app.profile.info;

import app.mvp.ResultCallback;

public class BindPhoneCallback implements ResultCallback {
    public final BaseInfoPresenter presenter;

    public BindPhoneCallback(BaseInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onError(String error) {
        BaseInfoPresenter.getView(this.presenter).showError(error);
    }

    @Override // app.client.main.ui.profile.ResultCallback
    public void onSuccess() {
        BaseInfoPresenter.getView(this.presenter).onInfoSaved();
    }
}
