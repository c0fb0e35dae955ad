package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (the device's location can't be had
 * here): receives what AMapLocationClient reports.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
