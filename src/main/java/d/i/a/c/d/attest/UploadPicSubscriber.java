/*
 * Parses the upload response into an UploadPicBean with JsonUtils and passes it to the callback,
 * or forwards the error text unchanged.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.UploadPicBean;

import app.net.BaseSubscriber;

import app.util.JsonUtils;

public class UploadPicSubscriber extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final UploadPicCallback callback;

    public UploadPicSubscriber(AttestModelImpl model, UploadPicCallback callback) {

        // Only BaseSubscriber's no-argument constructor runs, so no context or progress flag is
        // given, unlike the other subscribers here.
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        // The cast throws ClassCastException if JsonUtils.fromJson returns another type.
        UploadPicBean uploadPicBean = (UploadPicBean) JsonUtils.fromJson(json, UploadPicBean.class);
        callback.onPicUploaded(uploadPicBean);
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }
}
