/*
 * Subscriber for the SMS code request. Success gives a bare onSuccess, and errors pass their
 * message to the ResultCallback.
 */
package app.login;

import android.content.Context;

import app.net.BaseSubscriber;
import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;

public class SmsCodeCallback extends BaseSubscriber<BaseBean> {
    public final LoginServiceImpl service;
    public final ResultCallback callback;

    public SmsCodeCallback(LoginServiceImpl service, Context context, boolean showLoading, ResultCallback callback) {
        super(context, showLoading);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onSuccess(String data) {
        // Nothing in data is read, so the caller learns only that the request did not fail.
        callback.onSuccess();
    }

}
