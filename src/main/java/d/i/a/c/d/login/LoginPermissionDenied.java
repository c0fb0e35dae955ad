package d.i.a.c.d.login;

import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;

import app.util.ToastUtil;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class LoginPermissionDenied implements Action<List<String>> {

    public final LoginPwdActivity activity;

    public LoginPermissionDenied(LoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
