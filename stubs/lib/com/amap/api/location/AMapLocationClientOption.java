package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationClientOption (the device's location can't be
 * had here): the options are kept but change nothing, since the stand-in client reports one
 * location from its setting.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /**
     * Location modes.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
