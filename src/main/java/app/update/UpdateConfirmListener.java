/*
 * Confirm-button listener for the update dialog that starts the download when the version carries
 * a URL.
 */
package app.update;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.galdedor.android.bean.VersionBean;
import com.galdedor.android.ui.mvp.above.AboveActivity;

import app.util.ToastUtil;

public class UpdateConfirmListener
        implements DialogInterface.OnClickListener {

    public final AboveActivity activity;
    public final VersionBean version;

    public UpdateConfirmListener(AboveActivity activity, VersionBean version) {
        this.activity = activity;
        this.version  = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty or null URL shows an error toast instead. Otherwise the version name is stored
        // first as the file name, because the download task builds its target file from it.
        if (!TextUtils.isEmpty(version.getUrl())) {
            AboveActivity.setFileName(activity, version.getVersionname());
            activity.showDownloadDialog(version.getUrl());
        } else {
            ToastUtil.show(activity, "下载地址有误，请稍后再请求");
        }
    }
}
