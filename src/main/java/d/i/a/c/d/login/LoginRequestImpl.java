package d.i.a.c.d.login;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;

import app.util.PhoneUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginRequestImpl implements LoginRequest {

    @Override
    public void login(Context context, boolean showLoading, String phone, String pwd, String token, LoginCallback callback) {
        if (TextUtils.isEmpty(phone)) {
            callback.showError("手机号不能为空哦");
            return;
        }
        if (!PhoneUtil.isPhoneNumber(phone)) {
            callback.showError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callback.showError("请输入密码");
            return;
        }
        ApiManager manager = ApiManager.getInstance();
        manager.loginWithPassword(phone, pwd, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, context, true, callback));
    }
}
