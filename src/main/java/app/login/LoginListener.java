/*
 * Routes the WeChat login result to the view's onWechatLoginSuccess and errors to showError;
 * LoginPresenter.loginByWechat creates one per call.
 */
package app.login;

import com.galdedor.android.bean.LoginBean;

public class LoginListener implements LoginBeanListener {
    public final LoginPresenter presenter;

    public LoginListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginBean entity) {
        presenter.view.onWechatLoginSuccess(entity);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

}
