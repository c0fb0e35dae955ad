/*
 * Permission-library action run once permissions are granted. It calls
 * LoginActivity.startWeixinLogin with the held activity and ignores which permissions were listed.
 */
package app.login;

import com.galdedor.android.ui.mvp.login.LoginActivity;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class LoginGrantedCallback implements Action<List<String>> {
    public final LoginActivity activity;

    public LoginGrantedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        LoginActivity.startWeixinLogin(activity);
    }

}
