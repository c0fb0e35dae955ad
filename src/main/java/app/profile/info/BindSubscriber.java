/*
 * Subscriber for the nickname request. It hands context and showDialog to BaseSubscriber and
 * passes error messages to the callback unchanged. On success it drops the server message and
 * signals onSuccess only.
 */
package app.profile.info;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

import app.mvp.ResultCallback;

public class BindSubscriber extends BaseSubscriber<BaseBean> {
    public final ResultCallback callback;
    public final InfoRepository repository;

    public BindSubscriber(InfoRepository repository, Context cxt, boolean showDialog, ResultCallback callback) {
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
