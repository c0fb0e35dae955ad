package d.i.a.c.d.update;

import com.galdedor.android.ui.mvp.main.MainActivity;

import app.client.core.util.ToastUtil;

import java.util.List;

public class StoragePermissionDenied implements d.m.a.a_2<List<String>> {

    public final MainActivity activity;

    public StoragePermissionDenied(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissionsDenied) {
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
