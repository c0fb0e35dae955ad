/*
 * Presenter for phone binding that creates both services in its constructor and pairs each request
 * with a callback reporting to view. On success, sendCode reaches showSuccess through
 * BindSuccessCallback and bindPhone reaches startCountdown through BindCodeCallback; any error
 * shows its message.
 */
package app.phone.bind;

import android.content.Context;

import app.login.LoginService;
import app.login.LoginServiceImpl;
import app.ui.verify.VerifyRequester;
import app.ui.verify.VerifyRequesterImpl;

/**
 * Sends phone, code and password through VerifyRequester, and gets SMS codes from the login
 * service.
 */
public class BindPhonePresenter {
    public VerifyRequester bindService;
    public LoginService codeSender;
    public BindPhoneView view;

    public BindPhonePresenter(BindPhoneView bindPhoneView) {
        this.view = bindPhoneView;
        this.bindService = new VerifyRequesterImpl();
        this.codeSender = new LoginServiceImpl();
    }

    public void sendCode(Context context, boolean show, String phone) {
        this.codeSender.sendSmsCode(context, show, phone, new BindSuccessCallback(this));
    }

    public void bindPhone(Context context, boolean show, String phone, String code, String password) {
        this.bindService.request(context, show, phone, code, password, new BindCodeCallback(this));
    }
}
