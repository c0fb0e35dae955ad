/*
 * Cancel-button handler for the share menu that closes the activity's share popup without sharing
 * anything.
 */
package app.myissue;

import android.view.View;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ShareCancelListener implements View.OnClickListener {
    public final ShareMenuPopup popup;

    public ShareCancelListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        MyIssueActivity.getSharePopup(popup.activity).getPopupWindow().dismiss();
    }
}
