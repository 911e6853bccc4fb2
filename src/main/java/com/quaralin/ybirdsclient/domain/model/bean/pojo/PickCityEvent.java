package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The city the user picked: its country id, its id and its name. Posted on the EventBus and also
 * carried as an Intent extra.
 */
public class PickCityEvent implements Parcelable {

    private String mCountryId;

    private String mCityId;

    private String mCityName;

    /**
     * There are no setters, so the three values are set only here or by the parcel constructor.
     * Any of them may be null.
     */
    public PickCityEvent(String pCountryId, String pCityId, String pCityName) {
        mCountryId = pCountryId;
        mCityId = pCityId;
        mCityName = pCityName;
    }

    public String getCountryId() {
        return mCountryId;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is country id, city id, city name. A new field must go in the same position
     * in both this method and PickCityEvent(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCountryId);
        dest.writeString(this.mCityId);
        dest.writeString(this.mCityName);
    }

    /**
     * Reads in the order writeToParcel writes: country id, city id, city name.
     */
    protected PickCityEvent(Parcel in) {
        this.mCountryId = in.readString();
        this.mCityId = in.readString();
        this.mCityName = in.readString();
    }

    /**
     * This is required to read the object back from an Intent extra. It is not needed when the
     * object is only posted on the EventBus.
     */
    public static final Parcelable.Creator<PickCityEvent> CREATOR =
            new Parcelable.Creator<PickCityEvent>() {
                @Override
                public PickCityEvent createFromParcel(Parcel source) {
                    return new PickCityEvent(source);
                }

                @Override
                public PickCityEvent[] newArray(int size) {
                    return new PickCityEvent[size];
                }
            };
}
