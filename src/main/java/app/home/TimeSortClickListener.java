/*
 * Handles a tap on the time entry of the sort popup. It sets the sort key "period" and index 0,
 * refreshes the home list and closes the popup.
 */
package app.home;

import android.view.View;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class TimeSortClickListener implements android.view.View.OnClickListener{

    public final SortPopup sortPopup;

    public TimeSortClickListener(SortPopup sortPopup) {
        this.sortPopup = sortPopup;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.setSortOrder(sortPopup.fragment,"period");
        HomeFragment.setPriceIndex(sortPopup.fragment,0);
        HomeFragment.getRefreshLayout(sortPopup.fragment).autoRefresh();
        HomeFragment.getSortPopup(sortPopup.fragment).getPopupWindow().dismiss();
    }
}
