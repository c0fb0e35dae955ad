/*
 * Turns the submission response into AttestCallback calls. The success text is ignored and only
 * onSubmitSuccess fires, while error text is passed on unchanged.
 */
package d.i.a.c.d.attest;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

public class AttestSubscriber extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final AttestCallback callback;

    public AttestSubscriber(AttestModelImpl model, Context mContext, boolean isLoading, AttestCallback callback) {

        // The context and progress flag are only handed to BaseSubscriber; this class keeps
        // neither.
        super(mContext, isLoading);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String msg) {
        callback.onSubmitSuccess();
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }
}
