/*
 * UMeng share listener for the task screen that reacts only when a share starts, showing a short
 * "starting" toast on the activity. The cancel, error and result callbacks do nothing.
 */
package app.mytask.share;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtil;

public class ShareStartListener implements UMShareListener {
    public final MyTaskActivity activity;

    public ShareStartListener(MyTaskActivity myTaskActivity) {
        this.activity = myTaskActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastUtil.show(this.activity, "启动中~");
    }
}
