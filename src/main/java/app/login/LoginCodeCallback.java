/*
 * Subscriber for phone and code login. Successful data is parsed into a LoginBean for the
 * listener, and failures go to showError.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import app.net.BaseSubscriber;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import app.util.JsonUtils;

public class LoginCodeCallback extends BaseSubscriber<BaseBean> {
    public final LoginServiceImpl service;
    public final LoginBeanListener listener;

    public LoginCodeCallback(LoginServiceImpl service, Context context, boolean showLoading, LoginBeanListener listener) {
        super(context, showLoading);
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    @Override
    public void onSuccess(String data) {
        // Empty or null data is skipped, so in that case neither listener method is called and the
        // view gets no reply.
        if (!TextUtils.isEmpty(data)) {
            LoginBean entity = JsonUtils.fromJson(data, LoginBean.class);
            listener.onSuccess(entity);
        }
    }

}
