/*
 * Reacts to a permission request result: if granted, the attestation activity continues; if
 * refused, a toast is the only effect.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.ui.mvp.tenantattest.TenantAttestActivity;

import app.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class PermissionCallback implements Consumer<Boolean> {

    public final TenantAttestActivity activity;

    public PermissionCallback(TenantAttestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            // Goes through the activity's static hook with the stored activity.
            TenantAttestActivity.onPermissionGranted(activity);
        } else {
            ToastUtil.show(activity, "未授权权限，部分功能不能使用");
        }
    }
}
