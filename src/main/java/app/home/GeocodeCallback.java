/*
 * Turns a forward geocode of the entered keyword into the home page's current position. On a
 * usable result, the first address's latitude and longitude and the keyword itself are written to
 * HomeFragment and a list refresh starts. On an empty result, a toast reports the failure.
 */
package app.home;

import app.util.ToastUtil;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class GeocodeCallback implements GeocodeSearch.OnGeocodeSearchListener{
    public final HomeFragment fragment;
    public final String keyword;

    public GeocodeCallback(HomeFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Any status other than 1000 ends the call silently, with neither a toast nor a refresh.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                double longitude = address.getLatLonPoint().getLongitude();
                double latitude = address.getLatLonPoint().getLatitude();
                // These are static fields, so all HomeFragment instances share these values, and
                // they are set before autoRefresh is called.
                HomeFragment.latitude = latitude;
                HomeFragment.longitude = longitude;
                HomeFragment.currentAddress = keyword;
                HomeFragment.getRefreshLayout(fragment).autoRefresh();
            } else {
                ToastUtil.show(fragment.getActivity(), "定位失败");
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 不适用
    }
}
