/*
 * Handles a tap on the distance entry of the sort popup. It sets index 1 and the sort key
 * "distance", refreshes the home list and closes the popup.
 */
package app.home;

import android.view.View;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class DistanceSortClickListener implements android.view.View.OnClickListener{

    public final SortPopup sortPopup;

    public DistanceSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.setPriceIndex(sortPopup.fragment, 1);
        HomeFragment.setSortOrder(sortPopup.fragment, "distance");
        HomeFragment.getRefreshLayout(sortPopup.fragment).autoRefresh();
        HomeFragment.getSortPopup(sortPopup.fragment).getPopupWindow().dismiss();
    }
}
