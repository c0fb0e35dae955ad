/*
 * Share-popup handler for the SHARE_MEDIA.WEIXIN entry. It wraps the share URL in a UMWeb with the
 * title, the tips as description, and a thumbnail loaded from the picture URL. ShareAction sends
 * it with the activity's share listener as callback.
 */
package app.myissue;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class WxShareListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public WxShareListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        UMImage image = new UMImage(popup.activity, popup.shareInfo.getPicUrl());
        UMWeb web = new UMWeb(popup.shareInfo.getUrl());
        web.setTitle(popup.shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(popup.shareInfo.getTips());
        new ShareAction(popup.activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(
                MyIssueActivity.getShareListener(popup.activity)).share();
        // Dismissal follows share() directly, so the menu closes before any share result is
        // reported.
        MyIssueActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
