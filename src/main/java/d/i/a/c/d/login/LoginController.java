package d.i.a.c.d.login;

import android.content.Context;

import app.login.LoginService;
import app.login.LoginServiceImpl;

public class LoginController {

    public LoginView view;
    public LoginRequest request;
    public LoginService store;

    public LoginController(LoginView view) {
        this.view = view;
        this.request = new LoginRequestImpl();
        this.store = new LoginServiceImpl();
    }

    public void login(Context context, boolean showLoading, String phone, String pwd, String token) {
        LoginCallback dataCallback = new LoginCallbackAdapter(this);
        request.login(context, showLoading, phone, pwd, token, dataCallback);
    }

    public void fetchWxInfo(String code) {
        WxLoginCallbackAdapter adapter = new WxLoginCallbackAdapter(this);
        store.loginByWechat(code, adapter);
    }
}
