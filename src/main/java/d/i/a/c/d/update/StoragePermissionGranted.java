package d.i.a.c.d.update;

import com.galdedor.android.ui.mvp.main.MainActivity;

import java.util.List;

public class StoragePermissionGranted implements d.m.a.a_2<List<String>> {

    public final MainActivity activity;

    public StoragePermissionGranted(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> grantedPermission) {
        MainActivity.getVersionChecker(activity).checkUpdate();
    }
}
