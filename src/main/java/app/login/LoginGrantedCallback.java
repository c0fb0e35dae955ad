package app.login;

import com.galdedor.android.ui.mvp.login.LoginActivity;

import java.util.List;

public class LoginGrantedCallback implements d.m.a.a_2<List<String>> {
    public final LoginActivity activity;

    public LoginGrantedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissions) {
        LoginActivity.startWeixinLogin(activity);
    }

}
