/*
 * Forwards the phone login result to the view's onLoginSuccess, and errors to showError, through
 * the presenter's public view field.
 */
package app.login;

import com.galdedor.android.bean.LoginBean;

public class LoginCodeListener implements LoginBeanListener {
    public final LoginPresenter presenter;

    public LoginCodeListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginBean entity) {
        presenter.view.onLoginSuccess(entity);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

}
