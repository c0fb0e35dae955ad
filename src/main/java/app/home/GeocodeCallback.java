package app.home;

import app.client.core.util.ToastUtil;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class GeocodeCallback implements d.b.a.c.f.f_2.a_2{
    public final HomeFragment fragment;
    public final String keyword;

    public GeocodeCallback(HomeFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void a(d.b.a.c.f.e_2 geocodeResult, int i) {
        // Only status 1000 is handled. Any other status shows no message and changes nothing.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.a() != null
                    && geocodeResult.a().size() > 0) {
                // Only the first match is used. The coordinates and keyword go into static
                // HomeFragment fields, shared by all instances, before the refresh call.
                GeocodeAddress address = geocodeResult.a().get(0);
                double longitude = address.f().b();
                double latitude = address.f().c();
                String longitudeStr = longitude + "";
                String latitudeStr = latitude + "";
                HomeFragment.latitude = latitude;
                HomeFragment.longitude = longitude;
                HomeFragment.currentAddress = keyword;
                HomeFragment.getRefreshLayout(fragment).e();
            } else {
                ToastUtil.show(fragment.getActivity(), "定位失败");
            }
        }
    }

    @Override
    public void a(d.b.a.c.f.i_2 regeocodeResult, int i) {
        // 不适用
    }
}
