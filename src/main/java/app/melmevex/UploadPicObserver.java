/*
 * Observer for AttestModelImpl.uploadPic. The success data string is parsed into an UploadPicBean
 * with JsonUtils and handed to the callback unchecked, and error text is passed through.
 */
package app.melmevex;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.UploadPicBean;

import d.i.a.c.d.attest.UploadPicCallback;
import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class UploadPicObserver extends BaseSubscriber<BaseBean> {
    public final AttestModelImpl model;
    public final UploadPicCallback callback;

    public UploadPicObserver(AttestModelImpl model, UploadPicCallback callback) {
        // Uses BaseSubscriber's no-argument constructor, unlike the load and submit observers,
        // which pass context and showDialog.
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        callback.showError(error);
    }

    @Override
    public void onSuccess(String data) {
        UploadPicBean bean = JsonUtils.fromJson(data, UploadPicBean.class);
        callback.onPicUploaded(bean);
    }
}
