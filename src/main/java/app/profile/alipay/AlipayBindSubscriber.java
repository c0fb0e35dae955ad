/*
 * Network subscriber for the bind request that passes outcomes to a ResultCallback. Error messages
 * go through unchanged, while the success message is dropped and only onSuccess is signalled.
 */
package app.profile.alipay;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

import app.mvp.ResultCallback;

public class AlipayBindSubscriber extends BaseSubscriber<BaseBean> {
    public final ResultCallback callback;
    public final AlipayBinder repository;

    public AlipayBindSubscriber(AlipayBinder repository, Context cxt, boolean showDialog, ResultCallback callback) {
        // Context and showDialog are handed to BaseSubscriber.
        super(cxt, showDialog);
        this.repository = repository;
        this.callback = callback;
    }

    @Override // app.net.BaseSubscriber
    public void onError(String msg) {
        this.callback.onError(msg);
    }

    @Override // app.net.BaseSubscriber
    public void onSuccess(String msg) {
        this.callback.onSuccess();
    }
}
