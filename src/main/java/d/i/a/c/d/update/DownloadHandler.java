package d.i.a.c.d.update;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.galdedor.android.ui.mvp.main.MainActivity;

import app.util.ToastUtil;

public class DownloadHandler extends Handler {

    public final MainActivity activity;

    public DownloadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                MainActivity.getProgressBar(activity).setProgress(MainActivity.getDownloadProgress(activity));
                break;
            case 2:
                MainActivity.getProgressDialog(activity).dismiss();
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!MainActivity.canRequestInstall(activity, activity)) {//不允许
                        MainActivity.openInstallSettingsFor(activity, activity); //前往设置
                    } else {//允许，执行安装应用程序操作
                        activity.installApk();
                    }
                } else {
                    activity.installApk(); // 安装应用
                }
                break;
            case 3: // 下载失败
                MainActivity.getProgressDialog(activity).dismiss();
                ToastUtil.show(activity, "下载失败");
                break;

        }
    }
}
