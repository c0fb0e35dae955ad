/*
 * Login screen callbacks for a sent SMS code and for the two login routes, on top of BaseView.
 */
package app.login;

import com.galdedor.android.bean.LoginBean;

import app.mvp.BaseView;

public interface LoginView extends BaseView {
    void onSmsCodeSent();

    void onWechatLoginSuccess(LoginBean entity);

    void onLoginSuccess(LoginBean entity);

}
