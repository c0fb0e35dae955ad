package d.i.a.c.d.login;

import com.galdedor.android.bean.LoginBean;

import app.login.LoginBeanListener;

public class WxLoginCallbackAdapter implements LoginBeanListener {

    public final LoginController controller;

    public WxLoginCallbackAdapter(LoginController controller) {
        this.controller = controller;
    }


    @Override
    public void onSuccess(LoginBean bean) {
        controller.view.onLoginSuccess(bean);
    }

    @Override
    public void showError(String type) {
        controller.view.showError(type);
    }
}
