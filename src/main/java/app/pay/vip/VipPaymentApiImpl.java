/*
 * Runs each VIP payment step as an RxJava request. The ApiManager call is subscribed on the io
 * scheduler, and its result is observed on the Android main thread. A subscriber then adapts the
 * result for the caller's callback. The WeChat and Alipay methods call the same prepayVip endpoint
 * and differ only in the subscriber, while the final submit calls payVipByBalance with the amount
 * alone.
 */
package app.pay.vip;

import android.content.Context;

import app.api.ApiManager;
import app.pay.order.AliCallback;
import app.pay.order.WxCallback;

import app.mvp.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付接口实现
 */

public class VipPaymentApiImpl implements VipPaymentApi {

    @Override
    public void payWx(Context context, boolean showLoading, String payType, String vipMoney, String vipEndTime, WxCallback wxCallback) {
        // prepayVip takes vipMoney first and payType second, which is the reverse of this method's
        // parameter order.
        ApiManager.getInstance()
                .prepayVip(vipMoney, payType, vipEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipWxResponseCallback(this, context, showLoading, wxCallback));
    }

    @Override
    public void payAli(Context context, boolean showLoading, String payType, String vipMoney, String vipEndTime, AliCallback aliCallback) {
        ApiManager.getInstance()
                .prepayVip(vipMoney, payType, vipEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipAliResponseCallback(this, context, showLoading, aliCallback));
    }


    @Override
    public void payResult(Context context, boolean showLoading, String vipMoney, ResultCallback resultCallback) {
        // Only vipMoney is sent here, and VipSuccessCallback ignores the response body.
        ApiManager.getInstance()
                .payVipByBalance(vipMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipSuccessCallback(this, context, showLoading, resultCallback));
    }

}
