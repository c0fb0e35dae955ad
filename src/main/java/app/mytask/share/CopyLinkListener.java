/*
 * On click, copies the share URL with MyTaskActivity.copyText, shows a success toast, then closes
 * the share popup.
 */
package app.mytask.share;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;

import app.util.ToastUtil;

public class CopyLinkListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public CopyLinkListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        // A null or empty URL skips both the copy and the toast, but the popup is still dismissed
        // below.
        if (!TextUtils.isEmpty(this.dialog.shareInfo.getUrl())) {
            MyTaskActivity.copyText(this.dialog.activity, this.dialog.shareInfo.getUrl());
            ToastUtil.show(this.dialog.activity, "复制链接成功");
        }
        MyTaskActivity.getSharePopup(this.dialog.activity).getPopupWindow().dismiss();
    }
}
