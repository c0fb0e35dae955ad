/*
 * Receives a parsed LoginBean after login, with showError inherited from ErrorView.
 */
package app.login;

import com.galdedor.android.bean.LoginBean;

import app.mvp.ErrorView;

public interface LoginBeanListener extends ErrorView {
    void onSuccess(LoginBean entity);
}
