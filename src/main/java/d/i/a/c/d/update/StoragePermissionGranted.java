package d.i.a.c.d.update;

import com.galdedor.android.ui.mvp.main.MainActivity;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class StoragePermissionGranted implements Action<List<String>> {

    public final MainActivity activity;

    public StoragePermissionGranted(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> grantedPermission) {
        MainActivity.getVersionChecker(activity).checkUpdate();
    }
}
