package d.i.a.c.d.login;

import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;

import java.util.List;

public class LoginPermissionGranted implements d.m.a.a_2<List<String>> {

    public final LoginPwdActivity activity;

    public LoginPermissionGranted(LoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissions) {
        LoginPwdActivity.startWeixinLogin(activity);
    }
}
