package d.i.a.c.d.update;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.galdedor.android.bean.VersionBean;
import com.galdedor.android.ui.mvp.main.MainActivity;

public class UpdateDownloadListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final VersionBean bean;

    public UpdateDownloadListener(MainActivity activity, VersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(bean.getUrl())) {
            MainActivity.setApkName(activity, bean.getVersionname());
            activity.showDownloadDialog(bean.getUrl());
        }
    }
}
