/*
 * Runs each order payment step as an RxJava request. The ApiManager call is subscribed on the io
 * scheduler, and its result is observed on the Android main thread. A subscriber then adapts the
 * result for the caller's callback. All three methods call the same prePay endpoint with the same
 * three values and differ only in the subscriber they attach, so the callback decides how the
 * response is read.
 */
package app.pay.order;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付接口实现
 */

public class PaymentApiImpl implements PaymentApi {

    @Override
    public void payWx(Context context, boolean showLoading, String payType, String orderId, String couponUserId, WxCallback wxCallback) {
        // prePay takes orderId first and payType second, which is the reverse of this method's
        // parameter order.
        ApiManager.getInstance()
                .prePay(orderId, payType, couponUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxResponseCallback(this, context, showLoading, wxCallback));
    }

    @Override
    public void payAli(Context context, boolean showLoading, String payType, String orderId, String couponUserId, AliCallback aliCallback) {
        ApiManager.getInstance()
                .prePay(orderId, payType, couponUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliResponseCallback(this, context, showLoading, aliCallback));
    }


    @Override
    public void payResult(Context context, boolean showLoading, String payType, String orderId, String couponUserId, ResultCallback resultCallback) {
        // The response is read only as success or error, because SuccessCallback ignores the body.
        ApiManager.getInstance()
                .prePay(orderId, payType, couponUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessCallback(this, context, showLoading, resultCallback));
    }

}
