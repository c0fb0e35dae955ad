/*
 * Login operations. All return void, so each one reports through the callback or listener passed
 * in.
 */
package app.login;

import android.content.Context;

import app.mvp.ResultCallback;

public interface LoginService {
    void sendSmsCode(Context context, boolean showLoading, String phone, ResultCallback callback);

    void login(Context context, boolean showLoading, String phone, String code, String inviteCode, LoginBeanListener listener);

    void loginByWechat(String openId, LoginBeanListener listener);
}
