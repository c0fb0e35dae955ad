package d.i.a.c.d.login;

import android.content.Context;
import android.text.TextUtils;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LoginBean;
import app.util.JsonUtils;

public class LoginSubscriber extends BaseSubscriber<BaseBean> {
    public final LoginRequestImpl loginRequest;
    public final LoginCallback callback;

    public LoginSubscriber(LoginRequestImpl loginRequest, Context context, boolean showLoading, LoginCallback callback) {
        super(context, showLoading);
        this.loginRequest = loginRequest;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }

    @Override
    public void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            LoginBean loginBean = JsonUtils.fromJson(data, LoginBean.class);
            callback.onLoginSuccess(loginBean);
        }
    }
}
