/*
 * Rebuilds the fragment's district list from a district search result. The list is emptied first,
 * so a result that is null, empty or has no sub-districts leaves it empty instead of keeping the
 * previous search's entries.
 */
package app.home;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class DistrictSearchCallback implements DistrictSearch.OnDistrictSearchListener{

    public final HomeFragment fragment;

    public DistrictSearchCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (HomeFragment.getDistrictList(fragment).size() > 0) {
            HomeFragment.getDistrictList(fragment).clear();
        }

        if (districtResult != null && districtResult.getDistrict() != null
                && districtResult.getDistrict().size() > 0) {
            // The list is filled only when the first result has a non-empty getSubDistrict()
            // list. It gets one new item built from getName() and getCenter(), then every
            // getSubDistrict() entry.
            if (districtResult
                    .getDistrict().get(0).getSubDistrict() != null && districtResult
                    .getDistrict().get(0).getSubDistrict().size() > 0) {
                // The added entry copies only the first district's name and center and goes at
                // index 0, ahead of its children. For example, a first district with 3
                // sub-districts gives a list of 4 items.
                DistrictItem city = new DistrictItem();
                city.setName(districtResult.getDistrict().get(0).getName());
                city.setCenter(districtResult.getDistrict().get(0).getCenter());
                HomeFragment.getDistrictList(fragment).add(city);
                HomeFragment.getDistrictList(fragment)
                        .addAll(districtResult.getDistrict().get(0).getSubDistrict());
            }
        }
    }
}
