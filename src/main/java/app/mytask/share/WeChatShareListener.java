/*
 * Shares the dialog's ShareInfoBean to a WeChat chat as a web link via UMeng's ShareAction. The
 * link card uses the bean's URL and title, its tips as description and its picUrl as a thumbnail,
 * and MyTaskActivity's share listener receives the events.
 */
package app.mytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WeChatShareListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public WeChatShareListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        UMImage uMImage = new UMImage(this.dialog.activity, this.dialog.shareInfo.getPicUrl());
        UMWeb uMWeb = new UMWeb(this.dialog.shareInfo.getUrl());
        uMWeb.setTitle(this.dialog.shareInfo.getTitle());
        uMWeb.setThumb(uMImage);
        uMWeb.setDescription(this.dialog.shareInfo.getTips());
        new ShareAction(this.dialog.activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(uMWeb).setCallback(MyTaskActivity.getShareListener(this.dialog.activity)).share();
        // Dismissal happens right after share() is called, regardless of how the share ends.
        MyTaskActivity.getSharePopup(this.dialog.activity).getPopupWindow().dismiss();
    }
}
