/*
 * Receives the result of a permission request for the info screen.
 */
package app.profile.info;

import com.galdedor.android.ui.mvp.baseinfo.BaseInfoActivity;

import app.util.ToastUtil;
import io.reactivex.functions.Consumer;

public class PermissionConsumer implements Consumer<Boolean> {
    public final BaseInfoActivity activity;

    public PermissionConsumer(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override // e.a.f.g_2
    public void accept(Boolean permission) {
        // A refusal shows a toast saying permission was not granted and some features will not
        // work; a grant opens the image picker through the activity.
        if (!permission.booleanValue()) {
            ToastUtil.show(this.activity, "未授权权限，部分功能不能使用");
        } else {
            BaseInfoActivity.startImagePicker(this.activity);
        }
    }
}
