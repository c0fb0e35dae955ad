/*
 * Share-popup click handler that shares the current ShareInfoBean to WeChat Moments as a web link
 * through the Umeng SDK, then closes the share popup.
 */
package app.daytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WeixinCircleShareClick implements View.OnClickListener {
	public final ShareDialog shareDialog;

	public WeixinCircleShareClick(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		// The link card is built from the share info: picUrl becomes the thumbnail, url the
		// target, and title and tips the heading and description.
		UMImage image = new UMImage(shareDialog.activity, shareDialog.shareInfo.getPicUrl());
		UMWeb web = new UMWeb(shareDialog.shareInfo.getUrl());
		web.setTitle(shareDialog.shareInfo.getTitle());
		web.setThumb(image);
		web.setDescription(shareDialog.shareInfo.getTips());
		new ShareAction(shareDialog.activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
				.withMedia(web)
				.setCallback(DayTaskActivity.getShareListener(shareDialog.activity))
				.share();
		// The popup is closed right after share() is called, without waiting for the share
		// callback.
		DayTaskActivity.getSharePopup(shareDialog.activity).getPopupWindow().dismiss();
	}
}
