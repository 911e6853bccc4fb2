package com.baidu.location;

/**
 * Stand-in for Baidu location's LocationClientOption (a device location service; no registry
 * serves it). Only the coordinate type changes what the stand-in client reports; the other options
 * tune a real positioning engine and have no effect here.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    String mCoorType = "gcj02";

    public void setCoorType(String pCoorType) {
        mCoorType = pCoorType;
    }

    public void setLocationMode(LocationMode pMode) {
    }

    public void setScanSpan(int pScanSpan) {
    }

    public void setIsNeedAddress(boolean pNeedAddress) {
    }

    public void setOpenGps(boolean pOpenGps) {
    }

    public void setLocationNotify(boolean pNotify) {
    }

    public void setIgnoreKillProcess(boolean pIgnore) {
    }

    public void setEnableSimulateGps(boolean pEnable) {
    }

    public void setIsNeedLocationDescribe(boolean pNeed) {
    }

    public void setIsNeedLocationPoiList(boolean pNeed) {
    }

    public void SetIgnoreCacheException(boolean pIgnore) {
    }
}
