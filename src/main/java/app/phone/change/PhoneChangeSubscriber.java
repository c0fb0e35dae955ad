/*
 * Bridges the change-phone network result to a plain ResultCallback. The response body is ignored,
 * so any success calls onSuccess with no data, and an error forwards only its message.
 */
package app.phone.change;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class PhoneChangeSubscriber extends BaseSubscriber<BaseBean> {
    public final PhoneChangeServiceImpl model;
    public final ResultCallback controller;

    public PhoneChangeSubscriber(PhoneChangeServiceImpl phoneChangeServiceImpl, Context context, boolean show, ResultCallback resultCallback) {
        super(context, show);
        this.model = phoneChangeServiceImpl;
        this.controller = resultCallback;
    }

    @Override
    public void onError(String message) {
        this.controller.onError(message);
    }

    @Override
    public void onSuccess(String t) {
        this.controller.onSuccess();
    }
}
