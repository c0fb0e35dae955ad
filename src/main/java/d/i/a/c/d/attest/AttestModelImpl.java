/*
 * Runs the attestation requests through ApiManager with RxJava. Each call subscribes on the io
 * scheduler and observes on the Android main thread, so the subscriber classes get their results
 * on the UI thread. Each request gets a new subscriber that turns the response into calls on the
 * given callback.
 */
package d.i.a.c.d.attest;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;

import java.io.File;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AttestModelImpl implements AttestModel {

    @Override
    public void uploadPic(File file, String typeId, UploadPicCallback callback) {
        // No context or progress flag goes to this subscriber, unlike the other two requests.
        ApiManager.getInstance().uploadFile(file, typeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadPicSubscriber(this, callback));
    }

    // Validates the required fields before submitting
    @Override
    public void submitAttest(Context context, boolean showProgress, String wechatNo, String qqNo, String realName, String idZhengmianPic, String idFanmianPic, String xingshiPic, AttestCallback callback) {
        // TextUtils.isEmpty is true for null or "". The checks run in a fixed order and stop at
        // the first empty field, so only one message is shown. For example, if realName and
        // wechatNo are both empty, only the name message appears. No request is sent unless all
        // six values are non-empty.
        if (TextUtils.isEmpty(realName)) {
            callback.showError("请填写您的姓名");
        } else if (TextUtils.isEmpty(wechatNo)) {
            callback.showError("请填写您的微信号");
        } else if (TextUtils.isEmpty(qqNo)) {
            callback.showError("请填写您的QQ号");
        } else if (TextUtils.isEmpty(idZhengmianPic)) {
            callback.showError("请上传身份证正面");
        } else if (TextUtils.isEmpty(idFanmianPic)) {
            callback.showError("请上传身份证反面");
        } else if (TextUtils.isEmpty(xingshiPic)) {
            callback.showError("请上传驾驶证内容页");
        } else {
            ApiManager.getInstance().addCarAuth(wechatNo, qqNo, realName, idZhengmianPic, idFanmianPic, xingshiPic).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AttestSubscriber(this, context, showProgress, callback));
        }
    }

    @Override
    public void loadAttest(Context context, boolean showProgress, TenantAttestCallback callback) {
        ApiManager.getInstance().getCarAuth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TenantAttestSubscriber(this, context, showProgress, callback));
    }

}
