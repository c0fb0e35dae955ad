/*
 * Runs when the price popup is dismissed and sets the fragment's mask layout to GONE, which
 * removes it from the layout as well as from view.
 */
package app.home;

import android.view.View;
import android.widget.PopupWindow;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class PricePopupDismissListener implements PopupWindow.OnDismissListener{
    public final PricePopup pricePopup;

    public PricePopupDismissListener(PricePopup pricePopup){
        this.pricePopup = pricePopup;
    }

    @Override
    public void onDismiss() {
        HomeFragment.getMaskLayout(pricePopup.fragment).setVisibility(View.GONE);
    }
}
