/*
 * Logs the user out when the dialog is confirmed. It clears the saved login flag and both the
 * static and saved login objects, opens the login screen, closes every activity tracked by
 * ActivityNavigator, and then shows a toast.
 */
package app.ui.setup;

import android.content.DialogInterface;

import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.login.LoginActivity;
import com.galdedor.android.ui.mvp.setup.SetupActivity;

import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    private final SetupActivity activity;

    public LogoutConfirmListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SpUtils.put(activity, "isLogin", false);
        // The static loginBean and its saved copy are both cleared so the two stay in step.
        BaseApplication.loginBean = null;
        SpUtils.saveObject(activity, "loginBean", null);
        LoginActivity.start(activity);
        ActivityNavigator.getInstance().finishAllActivities();
        ToastUtil.show(activity, "退出成功");
    }
}
