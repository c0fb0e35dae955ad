package d.i.a.c.d.login;

import com.galdedor.android.bean.LoginBean;

import app.client.core.ui.mvp.ErrorView;

public interface LoginCallback extends ErrorView {
    void onLoginSuccess(LoginBean data);
}
