/*
 * Main-thread handler that turns the download task's messages into UI updates. Message 1 sets the
 * progress bar, 2 closes the progress dialog and installs, and 3 closes the dialog and shows a
 * failure toast; any other code is ignored.
 */
package app.update;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.galdedor.android.ui.mvp.above.AboveActivity;

import app.util.ToastUtil;

public class UpdateHandler extends Handler {

    public final AboveActivity activity;

    public UpdateHandler(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AboveActivity.getProgressBar(activity)
                             .setProgress(AboveActivity.getDownloadProgress(activity));
                break;
            case 2: // 下载完了
                AboveActivity.getProgressDialog(activity).dismiss();
                // From Android O on, installing needs the user's permission to install unknown
                // apps, so when that check fails the settings screen opens instead of the
                // installer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!AboveActivity.checkCanInstall(activity, activity)) {
                        AboveActivity.openInstallSettings(activity, activity);
                    } else {
                        activity.installApk();
                    }
                } else {
                    activity.installApk();
                }
                break;
            case 3: // 下载失败
                AboveActivity.getProgressDialog(activity).dismiss();
                ToastUtil.show(activity, "下载失败");
                break;
        }
    }
}
