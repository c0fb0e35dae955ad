/*
 * Dismiss listener for EvbeBexDialog: when the popup closes, it puts the activity window back to
 * full opacity and removes the dim-behind flag.
 */
package app.evbebex;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class WindowRestoreDismissListener implements PopupWindow.OnDismissListener {

    public final EvbeBexDialog dialog;

    public WindowRestoreDismissListener(EvbeBexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = dialog.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // 解除背景窗口颜色
        dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed attributes take effect only once they are applied with setAttributes.
        dialog.activity.getWindow().setAttributes(lp);
    }

}
