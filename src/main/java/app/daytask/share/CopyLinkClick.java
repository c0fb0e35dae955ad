/*
 * Click handler in the share popup that copies the share URL to the clipboard and then closes the
 * share popup.
 */
package app.daytask.share;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;

import app.util.ToastUtil;

public class CopyLinkClick implements View.OnClickListener {
	public final ShareDialog shareDialog;

	public CopyLinkClick(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		// With no URL, nothing is copied and no toast appears, but the popup still closes. The
		// toast text says the link was copied.
		if (!TextUtils.isEmpty(shareDialog.shareInfo.getUrl())) {
			DayTaskActivity.copyText(shareDialog.activity, shareDialog.shareInfo.getUrl());
			ToastUtil.show(shareDialog.activity, "复制链接成功");
		}
		DayTaskActivity.getSharePopup(shareDialog.activity).getPopupWindow().dismiss();
	}
}
