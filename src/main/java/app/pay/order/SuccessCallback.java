/*
 * Subscriber for the submit-payment request. It ignores the response body and either signals
 * success or passes the error message to a ResultCallback.
 */
package app.pay.order;

import android.content.Context;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;

/**
 * 支付结果回调
 */

public class SuccessCallback extends BaseSubscriber<BaseBean> {
    public final ResultCallback callback;

    public SuccessCallback(PaymentApiImpl api, Context context, boolean isDialog, ResultCallback callback) {
        super(context, isDialog);
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String result) {
        // The result string is not parsed, so any successful response counts as completion.
        callback.onSuccess();
    }
}
