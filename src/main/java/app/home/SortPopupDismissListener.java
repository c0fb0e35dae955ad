/*
 * Runs when the sort popup is dismissed, whether by a row tap or otherwise, and sets the
 * fragment's mask layout to GONE.
 */
package app.home;

import android.view.View;
import android.widget.PopupWindow;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class SortPopupDismissListener implements PopupWindow.OnDismissListener{
    public final SortPopup sortPopup;

    public SortPopupDismissListener(SortPopup sortPopup){
        this.sortPopup = sortPopup;
    }

    @Override
    public void onDismiss() {
        HomeFragment.getMaskLayout(sortPopup.fragment).setVisibility(View.GONE);
    }
}
