/*
 * Click handler for the share popup's copy entry: it puts the share URL on the clipboard with a
 * confirming toast, then closes the activity's share popup.
 */
package app.myissue;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class CopyLinkListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public CopyLinkListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.popup.shareInfo.getUrl())) {
            MyIssueActivity.copyToClipboard(this.popup.activity, this.popup.shareInfo.getUrl());
            ToastUtil.show(this.popup.activity, "复制链接成功");
        }
        // Dismissal sits outside the check, so the popup closes even when the URL is null or empty
        // and nothing was copied.
        MyIssueActivity.getSharePopup(this.popup.activity).getPopupWindow().dismiss();
    }
}
