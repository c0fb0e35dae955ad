package d.i.a.c.d.attest;

import com.galdedor.android.ui.mvp.tenantattest.TenantAttestActivity;

import app.client.core.util.ToastUtil;

import e.a.f.g_2;

public class PermissionCallback implements g_2<Boolean> {

    public final TenantAttestActivity activity;

    public PermissionCallback(TenantAttestActivity activity) {
        this.activity = activity;
    }

    /**
     * granted is unboxed, so a null value throws. A denial only shows a toast.
     */
    @Override
    public void accept(Boolean granted) {
        if (granted) {
            TenantAttestActivity.onPermissionGranted(activity);
        } else {
            ToastUtil.show(activity, "未授权权限，部分功能不能使用");
        }
    }
}
