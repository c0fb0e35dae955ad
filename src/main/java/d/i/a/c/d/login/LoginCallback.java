package d.i.a.c.d.login;

import com.galdedor.android.bean.LoginBean;

import app.mvp.ErrorView;

public interface LoginCallback extends ErrorView {
    void onLoginSuccess(LoginBean data);
}
