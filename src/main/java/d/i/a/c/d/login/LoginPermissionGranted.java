package d.i.a.c.d.login;

import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class LoginPermissionGranted implements Action<List<String>> {

    public final LoginPwdActivity activity;

    public LoginPermissionGranted(LoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        LoginPwdActivity.startWeixinLogin(activity);
    }
}
