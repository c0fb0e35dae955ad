package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's DistrictItem (AMap's search server can't be reached here):
 * a district with its centre and, when asked for, its sub-districts.
 */
public class DistrictItem {
    private String name;
    private LatLonPoint center;
    List<DistrictItem> subDistrict = new ArrayList<>();

    public DistrictItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public void setCenter(LatLonPoint center) {
        this.center = center;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
