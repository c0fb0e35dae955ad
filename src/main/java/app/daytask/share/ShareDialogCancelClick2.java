/*
 * Cancel-button handler of the share popup that dismisses the popup DayTaskActivity.getSharePopup
 * returns for the held activity.
 */
package app.daytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;

public class ShareDialogCancelClick2 implements View.OnClickListener {
	public final ShareDialog shareDialog;

	public ShareDialogCancelClick2(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onClick(View v) {
		DayTaskActivity.getSharePopup(shareDialog.activity).getPopupWindow().dismiss();
	}
}
