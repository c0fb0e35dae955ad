/*
 * Handles a tap on the price entry of the sort popup. It sets index 2 and the sort key "price",
 * refreshes the home list and closes the popup.
 */
package app.home;

import android.view.View;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class PriceSortClickListener implements android.view.View.OnClickListener{

    public final SortPopup sortPopup;

    public PriceSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.setPriceIndex(sortPopup.fragment, 2);
        HomeFragment.setSortOrder(sortPopup.fragment, "price");
        HomeFragment.getRefreshLayout(sortPopup.fragment).autoRefresh();
        HomeFragment.getSortPopup(sortPopup.fragment).getPopupWindow().dismiss();
    }
}
