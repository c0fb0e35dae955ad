/*
 * Restores the activity window when the tip popup closes. setAttributes must follow the alpha
 * change, because modifying the LayoutParams returned by getAttributes does not by itself update
 * the window.
 */
package app.mytask.share;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class TaskTipDismissListener implements PopupWindow.OnDismissListener {
    public final TaskTipDialog dialog;

    public TaskTipDismissListener(TaskTipDialog taskTipDialog) {
        this.dialog = taskTipDialog;
    }

    @Override
    public void onDismiss() {
        // 恢复窗口透明度并取消背景变暗
        WindowManager.LayoutParams attributes = this.dialog.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.dialog.activity.getWindow().clearFlags(2);
        this.dialog.activity.getWindow().setAttributes(attributes);
    }
}
