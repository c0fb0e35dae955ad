/*
 * Shares the dialog's ShareInfoBean to QZone as a web link through UMeng's ShareAction. The bean's
 * URL, title and tips build a UMWeb with a UMImage thumbnail from picUrl, and the activity's share
 * listener receives the share events.
 */
package app.mytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class QZoneShareListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public QZoneShareListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        UMImage uMImage = new UMImage(this.dialog.activity, this.dialog.shareInfo.getPicUrl());
        UMWeb uMWeb = new UMWeb(this.dialog.shareInfo.getUrl());
        uMWeb.setTitle(this.dialog.shareInfo.getTitle());
        uMWeb.setThumb(uMImage);
        uMWeb.setDescription(this.dialog.shareInfo.getTips());
        new ShareAction(this.dialog.activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(uMWeb).setCallback(MyTaskActivity.getShareListener(this.dialog.activity)).share();
        // The popup closes right after the share is started; the activity's share listener, not
        // this popup, sees the outcome.
        MyTaskActivity.getSharePopup(this.dialog.activity).getPopupWindow().dismiss();
    }
}
