/*
 * Hands the UploadPicBean parsed by UploadPicObserver to the view's showUploadedPic, and upload
 * error text to showError, on whatever view AttestPresenter currently holds.
 */
package app.melmevex;

import com.galdedor.android.bean.UploadPicBean;

import d.i.a.c.d.attest.UploadPicCallback;

public class AttestUploadCallback implements UploadPicCallback {
    public final AttestPresenter presenter;

    public AttestUploadCallback(AttestPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onPicUploaded(UploadPicBean bean) {
        AttestPresenter.getView(presenter).showUploadedPic(bean);
    }

    @Override
    public void showError(String msg) {
        AttestPresenter.getView(presenter).showError(msg);
    }
}
