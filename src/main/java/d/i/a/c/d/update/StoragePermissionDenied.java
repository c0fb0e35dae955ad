package d.i.a.c.d.update;

import com.galdedor.android.ui.mvp.main.MainActivity;

import app.util.ToastUtil;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class StoragePermissionDenied implements Action<List<String>> {

    public final MainActivity activity;

    public StoragePermissionDenied(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissionsDenied) {
        MainActivity.setStoragePermissionDenied(activity, true);
        ToastUtil.show(activity, "您未开启所需权限，部分功能将不可用哦");
    }
}
