/*
 * Result contract for one picture upload: the parsed upload bean, or an error.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.bean.UploadPicBean;

import app.mvp.ErrorView;

public interface UploadPicCallback extends ErrorView {

    void onPicUploaded(UploadPicBean uploadPicBean);

}
