/*
 * Share-popup handler for the SHARE_MEDIA.WEIXIN_CIRCLE entry. A UMWeb is made from the share URL,
 * with the picture URL loaded as thumbnail and the title and tips attached. ShareAction then
 * publishes it with the activity's share listener as callback.
 */
package app.myissue;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class WxCircleShareListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public WxCircleShareListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        UMImage image = new UMImage(popup.activity, popup.shareInfo.getPicUrl());
        UMWeb web = new UMWeb(popup.shareInfo.getUrl());
        web.setTitle(popup.shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(popup.shareInfo.getTips());
        new ShareAction(popup.activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(MyIssueActivity.getShareListener(popup.activity)).share();
        // The popup closes right after share() is started, whatever the share result turns out to
        // be.
        MyIssueActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
