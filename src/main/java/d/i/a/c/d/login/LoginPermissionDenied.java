package d.i.a.c.d.login;

import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;

import app.client.core.util.ToastUtil;

import java.util.List;

public class LoginPermissionDenied implements d.m.a.a_2<List<String>> {

    public final LoginPwdActivity activity;

    public LoginPermissionDenied(LoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissions) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
