/*
 * Once permissions are granted, starts the update check through the activity's presenter, which
 * ends in showVersion or showError on the view.
 */
package app.update;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class PermissionGrantedAction
        implements Action<List<String>> {

    public final AboveActivity activity;

    public PermissionGrantedAction(AboveActivity activity) {
        this.activity = activity;
    }

    @Override public void onAction(List<String> data) {
        AboveActivity.getPresenter(activity).checkUpdate();
    }
}
