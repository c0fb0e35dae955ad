/*
 * Share-popup handler for the SHARE_MEDIA.QQ entry. It builds a UMWeb link from the popup's share
 * info, with the picture URL as thumbnail, the title, and the tips as description. It shares the
 * link through ShareAction, with the activity's share listener as callback, then closes the share
 * popup.
 */
package app.myissue;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class QqShareListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public QqShareListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        UMImage image = new UMImage(popup.activity, popup.shareInfo.getPicUrl());
        UMWeb web = new UMWeb(popup.shareInfo.getUrl());
        web.setTitle(popup.shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(popup.shareInfo.getTips());
        new ShareAction(popup.activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(
                MyIssueActivity.getShareListener(popup.activity)).share();
        // The popup is closed right after share() is called; the outcome of the share arrives
        // later through the callback.
        MyIssueActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
