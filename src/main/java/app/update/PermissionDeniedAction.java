/*
 * Permission callback that shows a toast telling the user the needed permissions are off and some
 * features will be unavailable; no update check follows.
 */
package app.update;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import app.util.ToastUtil;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class PermissionDeniedAction
        implements Action<List<String>> {

    public final AboveActivity activity;

    public PermissionDeniedAction(AboveActivity activity) {
        this.activity = activity;
    }

    @Override public void onAction(List<String> data) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
