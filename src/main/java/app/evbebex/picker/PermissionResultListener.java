/*
 * Handles a permission result emitted as a Boolean. If permission is granted, it opens the
 * activity's picker; otherwise it shows a toast saying permission was not granted and some
 * features cannot be used.
 */
package app.evbebex.picker;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import app.util.ToastUtil;
import io.reactivex.functions.Consumer;

public class PermissionResultListener implements Consumer<Boolean> {

    public final EvbeBexActivity activity;

    public PermissionResultListener(EvbeBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            EvbeBexActivity.openPicker(activity);
        } else {
            ToastUtil.show(activity, "未授权权限，部分功能不能使用");
        }
    }
}
