/*
 * Umeng share callback that shows a toast through the activity when a share starts; result, error
 * and cancel events are received without any visible effect.
 */
package app.myissue;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtil;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ShareCallbackListener implements UMShareListener {
    public final MyIssueActivity activity;

    public ShareCallbackListener(MyIssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The platform argument is ignored, so every share target gets the same start toast.
        ToastUtil.show(this.activity, "启动中~");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
