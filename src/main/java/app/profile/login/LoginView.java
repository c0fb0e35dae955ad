package app.profile.login;

import com.galdedor.android.bean.LoginBean;

import app.client.main.ui.profile.BaseView;

public interface LoginView extends BaseView {
    /**
     * Fires after sendSmsCode succeeds. Login data arrives separately in onLoginData.
     */
    void onLoginSuccess();

    void onLoginData(LoginBean loginBean);
}
