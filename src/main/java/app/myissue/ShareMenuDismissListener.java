/*
 * Undims the activity window when the share menu closes by setting alpha to 1 and clearing
 * FLAG_DIM_BEHIND.
 */
package app.myissue;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class ShareMenuDismissListener implements PopupWindow.OnDismissListener {
    public final ShareMenuPopup popup;

    public ShareMenuDismissListener(ShareMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = popup.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        popup.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The modified attributes must be written back, or the alpha change would not reach the
        // window.
        popup.activity.getWindow().setAttributes(params);
    }
}
