/*
 * Connects LoginView to a LoginServiceImpl. Each action creates a new listener bound to this
 * presenter, and that listener later calls back into the view field.
 */
package app.login;

import android.content.Context;

public class LoginPresenter {
    public LoginView view;
    public LoginService service;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.service = new LoginServiceImpl();
    }

    public static LoginView getView(LoginPresenter presenter) {
        return presenter.view;
    }

    public void sendSmsCode(Context context, boolean showLoading, String phone) {
        service.sendSmsCode(context, showLoading, phone, new SmsCodeListener(this));
    }

    public void login(Context context, boolean showLoading, String phone, String smsCode) {
        // An empty string fills the third text argument, which LoginServiceImpl passes on to
        // loginWithPhone.
        service.login(context, showLoading, phone, smsCode, "", new LoginCodeListener(this));
    }

    public void loginByWechat(String openId) {
        service.loginByWechat(openId, new LoginListener(this));
    }

}
