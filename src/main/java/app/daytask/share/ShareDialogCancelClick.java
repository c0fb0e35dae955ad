/*
 * Cancel-icon handler of the tip popup that dismisses the popup DayTaskActivity.getTipPopup
 * returns for the held activity.
 */
package app.daytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;

public class ShareDialogCancelClick implements View.OnClickListener {
	public final DayTaskTipDialog tipDialog;

	public ShareDialogCancelClick(DayTaskTipDialog tipDialog) {
		this.tipDialog = tipDialog;
	}

	@Override
	public void onClick(View v) {
		DayTaskActivity.getTipPopup(tipDialog.activity).getPopupWindow().dismiss();
	}
}
