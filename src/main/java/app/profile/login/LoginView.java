/*
 * View contract with a success hook that carries no data and one that carries the login bean.
 */
package app.profile.login;

import com.galdedor.android.bean.LoginBean;

import app.mvp.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess();

    void onLoginData(LoginBean loginBean);
}
