/*
 * When the pay popup closes, restores the activity window to full opacity and removes the dimming
 * behind it.
 */
package app.vip.pay;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final VipPayDialog dialog;

    public PopupDismissListener(VipPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = dialog.activity.getWindow().getAttributes();
        attributes.alpha = 1f;
        dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The changed alpha only takes effect once the attributes are set back on the window.
        dialog.activity.getWindow().setAttributes(attributes);
    }
}
