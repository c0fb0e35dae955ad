/*
 * Presenter for changing the phone number. The constructor creates a PhoneChangeService for the
 * change and a LoginService for SMS codes, and each method wraps the view in a result callback.
 * Because the service validates first, changePhone errors can arrive synchronously, while
 * sendCode's countdown value waits for a successful send.
 */
package app.phone.change;

import android.content.Context;

import app.login.LoginService;
import app.login.LoginServiceImpl;

public class PhoneChangePresenter {
    public LoginService codeSender;
    public PhoneChangeService service;
    public PhoneChangeView view;

    public PhoneChangePresenter(PhoneChangeView phoneChangeView) {
        this.view = phoneChangeView;
        this.service = new PhoneChangeServiceImpl();
        this.codeSender = new LoginServiceImpl();
    }

    public void changePhone(Context context, boolean show, String phone, String phoneCode, String newPhone, String newPhoneCode) {
        this.service.changePhone(context, show, phone, phoneCode, newPhone, newPhoneCode, new ChangePhoneResultForwarder(this));
    }

    public void sendCode(Context context, boolean show, String phone, int countdown) {
        this.codeSender.sendSmsCode(context, show, phone, new CountdownCallback(this, countdown));
    }
}
