/*
 * Relays a password-reset response to a ResultCallback. Success is reported without reading the
 * response data, and an error message is passed through unchanged.
 */
package app.ui.verify;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class VerifySubscriber extends BaseSubscriber<BaseBean> {

    private final VerifyRequesterImpl requester;
    private final ResultCallback callback;

    public VerifySubscriber(VerifyRequesterImpl requester, Context context, boolean showLoading, ResultCallback callback) {
        super(context, showLoading);
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String data) {
        // The data string is ignored, so success carries nothing to the view except the fact that
        // it happened.
        callback.onSuccess();
    }
}
