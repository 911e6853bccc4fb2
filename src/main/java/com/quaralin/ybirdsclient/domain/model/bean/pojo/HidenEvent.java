package com.quaralin.ybirdsclient.domain.model.bean.pojo;

/**
 * Event object with one boolean that can be read and replaced after it is built.
 */
public class HidenEvent {
    private boolean mFlat;
    public HidenEvent(boolean flat) {
        this.mFlat = flat;
    }


    public boolean isFlat() {
        return mFlat;
    }

    public void setFlat(boolean flat) {
        mFlat = flat;
    }
}
