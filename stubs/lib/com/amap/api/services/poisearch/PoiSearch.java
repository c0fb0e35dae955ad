package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch (AMap's search server can't be reached here):
 * answers from the stand-in data file (PlaceData) with the places whose title or full address
 * contains the keyword (an empty keyword takes all), within the query's city when it names one in
 * the file, and within the bound's radius of its centre, nearest first, when a bound is set. The
 * category is not used. Results are paged by page size and number (the first page is 1), and the
 * listener is called on the main thread with code 1000.
 */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query;
        PlaceData.District city = PlaceData.findDistrict(query.city);
        List<PlaceData.Place> matches = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.getPlaces()) {
            if (!TextUtils.isEmpty(keyword) && !place.title.contains(keyword)
                    && !place.getFullAddress().contains(keyword)) {
                continue;
            }
            if (city != null && !PlaceData.isWithin(place, city)) {
                continue;
            }
            if (bound != null
                    && PlaceData.distance(bound.center, place.point) > bound.radiusInMeters) {
                continue;
            }
            matches.add(place);
        }
        if (bound != null) {
            final LatLonPoint center = bound.center;
            Collections.sort(matches, new Comparator<PlaceData.Place>() {
                @Override
                public int compare(PlaceData.Place a, PlaceData.Place b) {
                    return Double.compare(PlaceData.distance(center, a.point),
                            PlaceData.distance(center, b.point));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        int to = Math.min(from + query.pageSize, matches.size());
        for (int i = from; i < to; i++) {
            page.add(matches.get(i).toPoiItem());
        }
        return page;
    }

    /**
     * What to search for: a keyword, a category and a city ("" for anywhere).
     */
    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle to search in: its centre and radius in metres.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    /**
     * Receives the results of POI searches.
     */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult poiResult, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }
}
