/*
 * Subscriber for the WeChat login request. It parses the success data into a LoginBean for the
 * listener and reports errors through showError.
 */
package app.login;

import app.net.BaseSubscriber;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import app.util.JsonUtils;

public class LoginBeanCallback extends BaseSubscriber<BaseBean> {
    public final LoginServiceImpl service;
    public final LoginBeanListener listener;

    /**
     * Unlike the other subscribers here, no context or loading flag reaches the BaseSubscriber
     * constructor; the no-argument one runs.
     */
    public LoginBeanCallback(LoginServiceImpl service, LoginBeanListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    @Override
    public void onSuccess(String data) {
        LoginBean entity = JsonUtils.fromJson(data, LoginBean.class);
        listener.onSuccess(entity);
    }

}
