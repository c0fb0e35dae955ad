/*
 * Dismiss hook for the day-task tip popup that undoes the window dimming.
 */
package app.daytask.share;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class DayTaskDialogDismissListener implements PopupWindow.OnDismissListener {
	public final DayTaskTipDialog tipDialog;

	public DayTaskDialogDismissListener(DayTaskTipDialog tipDialog) {
		this.tipDialog = tipDialog;
	}

	// Restores the activity window's full brightness once the popup closes.
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = tipDialog.activity.getWindow().getAttributes();
		// Alpha 1.0f is fully opaque. Changes to lp only take effect once they are passed back
		// through setAttributes below.
		lp.alpha = 1.0f;
		tipDialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		tipDialog.activity.getWindow().setAttributes(lp);
	}
}
