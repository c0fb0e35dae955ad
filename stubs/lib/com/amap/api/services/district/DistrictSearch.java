package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's DistrictSearch (AMap's search server can't be reached here):
 * answers from the stand-in data file (PlaceData) with the district that the keywords name
 * (exactly, else by prefix) and, if asked, its sub-districts; no match gives an empty list.
 * The listener is called on the main thread.
 */
public class DistrictSearch {
    private final Context context;
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
        this.context = context;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictResult result = new DistrictResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(result);
                }
            }
        });
    }

    private ArrayList<DistrictItem> search() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        PlaceData.District found = PlaceData.findDistrict(
                query != null ? query.getKeywords() : null);
        if (found == null) {
            return items;
        }
        DistrictItem item = toItem(found);
        if (query.isShowChild()) {
            for (PlaceData.District child : PlaceData.getChildren(found)) {
                item.subDistrict.add(toItem(child));
            }
        }
        items.add(item);
        return items;
    }

    private static DistrictItem toItem(PlaceData.District district) {
        DistrictItem item = new DistrictItem();
        item.setName(district.name);
        item.setCenter(district.center);
        return item;
    }

    /**
     * Receives the result of searchDistrictAsyn.
     */
    public interface OnDistrictSearchListener {

        void onDistrictSearched(DistrictResult districtResult);
    }
}
