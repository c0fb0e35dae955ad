package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeResult (AMap's search server can't be reached
 * here): only named by the listener interface, since the app does no reverse geocoding.
 */
public class RegeocodeResult {

    RegeocodeResult() {
    }
}
