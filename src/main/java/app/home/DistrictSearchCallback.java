package app.home;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class DistrictSearchCallback implements d.b.a.c.e.c_2.a_2{

    public final HomeFragment fragment;

    public DistrictSearchCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(DistrictResult districtResult) {
        // The list is cleared first, so a null or empty result leaves it empty rather than stale.
        if (HomeFragment.getDistrictList(fragment).size() > 0) {
            HomeFragment.getDistrictList(fragment).clear();
        }

        if (districtResult != null && districtResult.b() != null
                && districtResult.b().size() > 0) {
            // The list is filled only when the first result has a non-empty g() list. It gets one
            // new item built from f() and c(), then every g() entry.
            if (districtResult
                    .b().get(0).g() != null && districtResult
                    .b().get(0).g().size() > 0) {
                DistrictItem city = new DistrictItem();
                city.d(districtResult.b().get(0).f());
                city.a(districtResult.b().get(0).c());
                HomeFragment.getDistrictList(fragment).add(city);
                HomeFragment.getDistrictList(fragment)
                        .addAll(districtResult.b().get(0).g());
            }
        }
    }
}
