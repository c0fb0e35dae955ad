/*
 * Checks the account and name locally, then sends the bind request off the main thread and
 * delivers its result on the main thread.
 */
package app.profile.alipay;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;

import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AlipayBinder implements AlipayBindSource {

    @Override // app.profile.alipay.AlipayBindSource
    public void bindAlipay(Context cxt, boolean showDialog, String account, String name, ResultCallback callback) {
        // The checks run in order, so an empty account is reported before the name is looked at:
        // with account "" and name "" only the account prompt is sent and no request is made.
        if (TextUtils.isEmpty(account)) {
            callback.onError("请填写您的支付宝账号");
        } else if (TextUtils.isEmpty(name)) {
            callback.onError("请填写您的姓名");
        } else {
            // The request runs on the io scheduler, and observeOn makes the subscriber's callbacks
            // run on the Android main thread, where the view can be touched.
            ApiManager.getInstance().bindAlipay(account, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlipayBindSubscriber(this, cxt, showDialog, callback));
        }
    }
}
