/*
 * Restores the activity window when the issue menu closes: alpha goes back to fully opaque and the
 * dim-behind flag is cleared.
 */
package app.myissue;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class IssueMenuDismissListener implements PopupWindow.OnDismissListener {
    public final IssueMenuPopup menu;

    public IssueMenuDismissListener(IssueMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = menu.activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        menu.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited LayoutParams take effect only once written back with setAttributes.
        menu.activity.getWindow().setAttributes(layoutParams);
    }
}
