/*
 * Dismiss hook for the day-task share popup that undoes the window dimming.
 */
package app.daytask.share;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class ShareDialogDismissListener implements PopupWindow.OnDismissListener {
	public final ShareDialog shareDialog;

	public ShareDialogDismissListener(ShareDialog shareDialog) {
		this.shareDialog = shareDialog;
	}

	// Restores the activity window's full brightness once the popup closes.
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = shareDialog.activity.getWindow().getAttributes();
		// Alpha 1.0f is fully opaque. Changes to lp only take effect once they are passed back
		// through setAttributes below.
		lp.alpha = 1.0f;
		shareDialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		shareDialog.activity.getWindow().setAttributes(lp);
	}
}
