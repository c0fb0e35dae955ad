/*
 * Validates the four inputs locally, then sends the change request through ApiManager, working on
 * the io scheduler and delivering on the main thread to a PhoneChangeSubscriber.
 */
package app.phone.change;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import app.util.PhoneUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhoneChangeServiceImpl implements PhoneChangeService {
    @Override
    public void changePhone(Context context, boolean show, String phone, String phoneCode, String newPhone, String newPhoneCode, ResultCallback controller) {
        // Checks run in a fixed order and only the first failure is reported, synchronously and
        // with no request made. For example, an empty phone together with a malformed newPhone
        // reports only the missing original number.
        if (TextUtils.isEmpty(phone)) {
            controller.onError("请输入原手机号码");
        } else if (TextUtils.isEmpty(phoneCode)) {
            controller.onError("请输入原手机号验证码");
        } else if (TextUtils.isEmpty(newPhone)) {
            controller.onError("请输入新手机号码");
        } else if (TextUtils.isEmpty(newPhoneCode)) {
            controller.onError("请输入新手机号验证码");
        } else if (!PhoneUtil.isPhoneNumber(phone) || !PhoneUtil.isPhoneNumber(newPhone)) {
            controller.onError("请输入正确的手机号");
        } else {
            ApiManager.getInstance().changePhone(phone, phoneCode, newPhone, newPhoneCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhoneChangeSubscriber(this, context, show, controller));
        }
    }
}
