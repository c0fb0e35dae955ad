/*
 * Relays picture-upload results to the owning IssueController's callback: a finished upload
 * becomes onPicUploaded and an error becomes showError. The callback field is read at each call.
 */
package app.evbebex.picker;

import com.galdedor.android.bean.UploadPicBean;

import d.i.a.c.d.attest.UploadPicCallback;

public class PicForwarder implements UploadPicCallback {

    public final IssueController owner;
    public PicForwarder(IssueController owner) {
        this.owner = owner;
    }

    @Override
    public void onPicUploaded(UploadPicBean uploadPicBean) {
        owner.callback.onPicUploaded(uploadPicBean);
    }

    @Override
    public void showError(String string) {
        owner.callback.showError(string);
    }
}
