package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeQuery (AMap's search server can't be reached here):
 * a place name or address to turn into coordinates, optionally within a city ("" for anywhere).
 */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
