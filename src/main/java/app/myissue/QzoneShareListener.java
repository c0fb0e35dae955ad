/*
 * Share-popup handler for the SHARE_MEDIA.QZONE entry. The share info becomes a UMWeb link whose
 * thumbnail is loaded from the picture URL, with title and tips as description. ShareAction sends
 * the link with the activity's share listener as callback.
 */
package app.myissue;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class QzoneShareListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public QzoneShareListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        UMImage image = new UMImage(popup.activity, popup.shareInfo.getPicUrl());
        UMWeb web = new UMWeb(popup.shareInfo.getUrl());
        web.setTitle(popup.shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(popup.shareInfo.getTips());
        new ShareAction(popup.activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(
                MyIssueActivity.getShareListener(popup.activity)).share();
        // Closing the share popup does not depend on the share call; it runs straight after
        // share() is invoked.
        MyIssueActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
