/*
 * Undoes the window dimming when the date popup closes by setting the activity window's alpha back
 * to 1 and clearing FLAG_DIM_BEHIND.
 */
package app.lanmetec.picker;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class DateDismissListener implements PopupWindow.OnDismissListener{
    public final DateRangeDialog dialog;

    public DateDismissListener(DateRangeDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = dialog.activity.getWindow().getAttributes();
        params.alpha = 1f;
        dialog.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited attributes take effect only once they are passed back through setAttributes.
        dialog.activity.getWindow().setAttributes(params);
    }
}
