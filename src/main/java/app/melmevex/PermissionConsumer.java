/*
 * Handles a permission request result. When granted it calls MelmeVexActivity.onPermissionGranted;
 * otherwise it only shows a toast saying some features cannot be used.
 */
package app.melmevex;

import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivity;

import app.util.ToastUtil;
import io.reactivex.functions.Consumer;

public class PermissionConsumer implements Consumer<Boolean> {

    public final MelmeVexActivity activity;

    public PermissionConsumer(MelmeVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            MelmeVexActivity.onPermissionGranted(activity);
        } else {
            ToastUtil.show(activity, "未授权权限，部分功能不能使用");
        }
    }
}
