/*
 * Observer for the addPlaceAuth request. Success is reported without reading the response data,
 * and the error text goes straight to the callback. context and showDialog are only passed to
 * BaseSubscriber.
 */
package app.melmevex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

public class AttestSubmitObserver extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final AttestCallback callback;

    public AttestSubmitObserver(AttestModelImpl model, Context context, boolean showDialog, AttestCallback callback) {
        super(context, showDialog);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        callback.showError(error);
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess();
    }
}
