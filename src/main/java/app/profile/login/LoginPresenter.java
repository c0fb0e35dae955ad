/*
 * Presenter for SMS login in two steps: requestLogin asks LoginServiceImpl to send a code to the
 * phone, and loginWithAccount submits the phone, extServerCode and smsCode. The two steps use
 * different callbacks, so sending the code ends in onLoginSuccess while the login itself ends in
 * onLoginData with the returned bean.
 */
package app.profile.login;

import android.content.Context;

import app.login.LoginService;
import app.login.LoginServiceImpl;

public class LoginPresenter {
    public LoginService repository;
    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.repository = new LoginServiceImpl();
    }

    public static LoginView getView(LoginPresenter presenter) {
        return presenter.view;
    }

    public void requestLogin(Context cxt, boolean showDialog, String phone) {
        this.repository.sendSmsCode(cxt, showDialog, phone, new LoginCallback(this));
    }

    public void loginWithAccount(Context cxt, boolean showDialog, String phone, String extServerCode, String smsCode) {
        this.repository.login(cxt, showDialog, phone, extServerCode, smsCode, new LoginResultCallback(this));
    }
}
