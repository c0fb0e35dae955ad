/*
 * On click, dismisses the share popup's PopupWindow, found via MyTaskActivity.getSharePopup for
 * the dialog's activity. Dismissing also fires the window's dismiss listener.
 */
package app.mytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;

public class CloseShareListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public CloseShareListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        MyTaskActivity.getSharePopup(this.dialog.activity).getPopupWindow().dismiss();
    }
}
