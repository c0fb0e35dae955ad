/*
 * Receives the login response: the LoginBean goes to the view's onLoginData and errors go to
 * showError. The view is looked up through the presenter each time.
 */
package app.profile.login;

import com.galdedor.android.bean.LoginBean;

import app.login.LoginBeanListener;

public class LoginResultCallback implements LoginBeanListener {
    public final LoginPresenter presenter;

    public LoginResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.login.LoginBeanListener
    public void onSuccess(LoginBean bean) {
        LoginPresenter.getView(this.presenter).onLoginData(bean);
    }

    @Override // app.login.LoginBeanListener
    public void showError(String error) {
        LoginPresenter.getView(this.presenter).showError(error);
    }
}
