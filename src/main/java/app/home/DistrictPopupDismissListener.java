/*
 * Runs whenever the district popup is dismissed, for any reason, and sets the owning fragment's
 * mask layout to GONE.
 */
package app.home;

import android.view.View;
import android.widget.PopupWindow;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class DistrictPopupDismissListener implements PopupWindow.OnDismissListener {
  public final DistrictPopupWindow popup;

  public DistrictPopupDismissListener(DistrictPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onDismiss() {
    HomeFragment.getMaskLayout(popup.fragment).setVisibility(View.GONE);
  }
}
