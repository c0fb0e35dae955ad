package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (AMap's search server can't be reached here):
 * answers from the stand-in data file (PlaceData). The matches are the district that the name
 * names (exactly, else by prefix), then the places whose title or full address contains the
 * name, all within the query's city when it names one in the file. The listener is called on
 * the main thread with code 1000, and an empty list when nothing matches.
 */
public class GeocodeSearch {
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(search(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, 1000);
                }
            }
        });
    }

    private static List<GeocodeAddress> search(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        String name = query.getLocationName();
        if (TextUtils.isEmpty(name)) {
            return addresses;
        }
        PlaceData.District city = PlaceData.findDistrict(query.getCity());
        PlaceData.District district = PlaceData.findDistrict(name);
        if (district != null && (city == null || PlaceData.isWithin(district, city))) {
            addresses.add(new GeocodeAddress(district.center));
        }
        for (PlaceData.Place place : PlaceData.getPlaces()) {
            if (city != null && !PlaceData.isWithin(place, city)) {
                continue;
            }
            if (place.title.contains(name) || place.getFullAddress().contains(name)) {
                addresses.add(new GeocodeAddress(place.point));
            }
        }
        return addresses;
    }

    /**
     * Receives the results of geocode and reverse geocode searches.
     */
    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }
}
