/*
 * Passes the attest model's upload result to the info view. The uploaded picture bean goes to
 * onPicUploaded and an error goes to showError, with the view looked up through the presenter each
 * time.
 */
package app.profile.info;

import com.galdedor.android.bean.UploadPicBean;

import d.i.a.c.d.attest.UploadPicCallback;

public class UploadAvatarCallback implements UploadPicCallback {
    public final BaseInfoPresenter presenter;

    public UploadAvatarCallback(BaseInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.client.main.ui.profile.attest.UploadPicCallback
    public void onPicUploaded(UploadPicBean bean) {
        BaseInfoPresenter.getView(this.presenter).onPicUploaded(bean);
    }

    @Override // app.client.main.ui.profile.attest.UploadPicCallback
    public void showError(String error) {
        BaseInfoPresenter.getView(this.presenter).showError(error);
    }
}
