package d.i.a.c.d.login;

import com.galdedor.android.bean.LoginBean;

import app.mvp.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess(LoginBean data);

    void onBindSuccess(LoginBean data);
}
