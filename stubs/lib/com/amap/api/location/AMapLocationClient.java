package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (the device's location can't be had
 * here): startLocation reports, on the main thread, the location given by the system properties
 * amap.latitude, amap.longitude, amap.province, amap.city, amap.district and amap.address; without
 * a usable latitude and longitude it reports error code 12. After onDestroy, a report not yet
 * delivered is dropped.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation location = readLocation();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        try {
            if (latitude == null || longitude == null) {
                throw new NumberFormatException("not set");
            }
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location: amap.latitude and amap.longitude are not set");
            return location;
        }
        location.setProvince(System.getProperty("amap.province", ""));
        location.setCity(System.getProperty("amap.city", ""));
        location.setDistrict(System.getProperty("amap.district", ""));
        location.setAddress(System.getProperty("amap.address", ""));
        return location;
    }
}
