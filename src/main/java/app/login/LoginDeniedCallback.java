/*
 * Permission-library action run when permissions are refused. It only shows a fixed toast warning
 * that some features will not work, and it ignores the refused list.
 */
package app.login;

import com.galdedor.android.ui.mvp.login.LoginActivity;

import app.util.ToastUtil;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class LoginDeniedCallback implements Action<List<String>> {
    public final LoginActivity activity;

    public LoginDeniedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }

}
