/*
 * Checks login input locally, then starts the matching ApiManager request on the io scheduler,
 * with results observed on the Android main thread. The local checks fail fast: the first failing
 * rule reports its message at once, on the caller's thread, and no request is made. The WeChat
 * path has no local checks.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import app.util.PhoneUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginServiceImpl implements LoginService {
    public LoginServiceImpl() {

    }

    @Override
    public void sendSmsCode(Context context, boolean showLoading, String phone, ResultCallback callback) {
        if (TextUtils.isEmpty(phone)) {
            callback.onError("手机号不能为空哦");
            return;
        }
        // Format is judged by PhoneUtil.isPhoneNumber only after the emptiness check, so an empty
        // number always gets the empty-number message.
        if (!PhoneUtil.isPhoneNumber(phone)) {
            callback.onError("请输入正确的手机号");
            return;
        }
        ApiManager.getInstance().sendCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCodeCallback(this, context, showLoading, callback));
    }


    @Override
    public void login(Context context, boolean showLoading, String phone, String smsCode, String fromUId, final LoginBeanListener listener) {
        if (TextUtils.isEmpty(phone)) {
            listener.showError("手机号不能为空哦");
            return;
        }
        if (!PhoneUtil.isPhoneNumber(phone)) {
            listener.showError("请输入正确的手机号");
            return;
        }
        // Only emptiness is checked for the code, and a phone number failing either earlier check
        // never reaches this step.
        if (TextUtils.isEmpty(smsCode)) {
            listener.showError("请输入验证码");
            return;
        }
        ApiManager.getInstance().loginWithPhone(phone, smsCode, fromUId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCodeCallback(this, context, showLoading, listener));
    }

    @Override
    public void loginByWechat(String openId, final LoginBeanListener listener) {
        ApiManager.getInstance().loginWithWx(openId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginBeanCallback(this, listener));

    }
}
