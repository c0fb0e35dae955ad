/*
 * Restores the activity window when the date popup closes: alpha goes back to fully opaque and
 * FLAG_DIM_BEHIND is cleared.
 */
package app.evbebex.picker;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class DateDismissListener implements PopupWindow.OnDismissListener {

    public final DateRangeDialog dialog;

    public DateDismissListener(DateRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = dialog.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changes to the params object only take effect once they are written back with
        // setAttributes.
        dialog.activity.getWindow().setAttributes(lp);
    }
}
