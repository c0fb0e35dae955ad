package com.amap.api.services.district;

/**
 * Stand-in for the AMap search SDK's DistrictSearchQuery (AMap's search server can't be reached
 * here): the district name to look up and whether to list its sub-districts.
 */
public class DistrictSearchQuery {
    private String keywords;
    private boolean showChild = true;

    public DistrictSearchQuery() {
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
