/*
 * Forwards upload results to the presenter's view: the bean goes to showUploadedPic and errors go
 * to showError, with the view read from the presenter at each call.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.bean.UploadPicBean;

public class UploadPicCallbackAdapter implements UploadPicCallback {

    public final AttestPresenter presenter;

    public UploadPicCallbackAdapter(AttestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPicUploaded(UploadPicBean uploadPicBean) {
        presenter.view.showUploadedPic(uploadPicBean);
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }
}
