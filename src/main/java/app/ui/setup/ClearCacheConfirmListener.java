/*
 * When the dialog is confirmed, clears the app cache through CacheUtil, refreshes the setup
 * screen's cache-size label and shows toasts before and after.
 */
package app.ui.setup;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.setup.SetupActivity;

import app.util.CacheUtil;
import app.util.ToastUtil;

public class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    private final SetupActivity activity;

    public ClearCacheConfirmListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtil.show(activity, "正在清理缓存");
        CacheUtil.getInstance().clearAllCache(activity);
        try {
            // The size is read again after clearing so the label shows what is left. If reading or
            // setting it throws, the exception is printed and the completion toast still appears.
            SetupActivity.getClearText(activity).setText(CacheUtil.getInstance().getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.show(activity, "清理缓存完成");
    }
}
