package d.i.a.c.d.login;

import com.galdedor.android.bean.LoginBean;

public class LoginCallbackAdapter implements LoginCallback {

    public final LoginController controller;

    public LoginCallbackAdapter(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public void showError(String msg) {
        controller.view.showError(msg);
    }

    @Override
    public void onLoginSuccess(LoginBean data) {
        controller.view.onBindSuccess(data);
    }
}
