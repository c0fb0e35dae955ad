/*
 * Sends an image upload result or an error to the presenter's view. The UploadPicBean is passed
 * through unchanged and nothing is parsed here.
 */
package app.chat.send;

import com.galdedor.android.bean.UploadPicBean;

import d.i.a.c.d.attest.UploadPicCallback;

public class UploadPicForwarder implements UploadPicCallback {
    public final ChatPresenter presenter;

    public UploadPicForwarder(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPicUploaded(UploadPicBean result) {
        presenter.view.onUploadSuccess(result);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

}
