/*
 * Restores the activity window after the share popup closes. The alpha change and the cleared flag
 * only take effect once setAttributes writes the LayoutParams back; editing the returned object
 * alone does not update the window.
 */
package app.mytask.share;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class ShareDismissListener implements PopupWindow.OnDismissListener {
    public final ShareDialog dialog;

    public ShareDismissListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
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
