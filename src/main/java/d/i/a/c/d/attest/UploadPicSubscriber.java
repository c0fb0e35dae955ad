package d.i.a.c.d.attest;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.UploadPicBean;

import app.net.BaseSubscriber;

import d.c.a.a.a_2;

public class UploadPicSubscriber extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final UploadPicCallback callback;

    /**
     * The no-argument BaseSubscriber constructor is used, so no Context is given.
     */
    public UploadPicSubscriber(AttestModelImpl model, UploadPicCallback callback) {

        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        // The cast throws ClassCastException if a_2.a returns another type.
        UploadPicBean uploadPicBean = (UploadPicBean) a_2.a(json, UploadPicBean.class);
        callback.onPicUploaded(uploadPicBean);
    }

    @Override
    public void onFailure(String msg) {
        callback.showError(msg);
    }
}
