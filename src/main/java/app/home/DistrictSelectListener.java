/*
 * Handles a district pick. It stores the district's centre in the fragment's coordinates, records
 * the zone id and index, starts a refresh of the list and closes the district popup.
 */
package app.home;

import com.amap.api.services.district.DistrictItem;
import com.galdedor.android.ui.adapter.HomeDistrictAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class DistrictSelectListener implements HomeDistrictAdapter.DistrictClickListener {
  public final DistrictPopupWindow popup;

  public DistrictSelectListener(DistrictPopupWindow popup) {
    this.popup = popup;
  }

  @Override
  public void onDistrictClick(int position, DistrictItem item) {
    // latitude and longitude are static, so they are shared by every HomeFragment instance.
    HomeFragment.latitude = item.getCenter().getLatitude();
    HomeFragment.longitude = item.getCenter().getLongitude();
    // Row 0 stores an empty zone id instead of a name; every other row stores item.getName().
    if (position != 0) {
      HomeFragment.setZoneId(popup.fragment, item.getName());
    } else {
      HomeFragment.setZoneId(popup.fragment, "");
    }
    HomeFragment.setZoneIndex(popup.fragment, position);
    // refresh the list with the new zone and location
    HomeFragment.getRefreshLayout(popup.fragment).autoRefresh();
    HomeFragment.getZonePopup(popup.fragment).getPopupWindow().dismiss();
  }
}
