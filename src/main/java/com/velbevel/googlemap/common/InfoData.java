/*
 * Parcelable record of one listed item: an id, title and module id, its own coordinates, a city's
 * coordinates, a distance that DistanceComparator sorts on, and an address flag. Values come from
 * the full constructor or the setters. They are written to a Parcel field by field and rebuilt
 * through CREATOR, which calls the Parcel constructor.
 */
package com.velbevel.googlemap.common;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoData implements Parcelable
{
    private double mCityLat;

    private double mCityLng;

    private String mInfoId;

    private String mInfoTitle;

    private String mInfoModuleId;

    private double mInfoLat;

    private double mInfoLng;

    /**
     * This is only a stored value, and nothing here computes it from the coordinates. Whoever
     * builds the object must set it before sorting.
     */
    private double mDistance;

    private boolean mHasAddress;

    public double getCityLat()
    {
        return mCityLat;
    }

    public void setCityLat(double cityLat)
    {
        mCityLat = cityLat;
    }

    public double getCityLng()
    {
        return mCityLng;
    }

    public void setCityLng(double cityLng)
    {
        mCityLng = cityLng;
    }

    public String getInfoId()
    {
        return mInfoId;
    }

    public void setInfoId(String infoId)
    {
        mInfoId = infoId;
    }

    public String getInfoTitle()
    {
        return mInfoTitle;
    }

    public void setInfoTitle(String infoTitle)
    {
        mInfoTitle = infoTitle;
    }

    public String getInfoModuleId()
    {
        return mInfoModuleId;
    }

    public void setInfoModuleId(String infoModuleId)
    {
        mInfoModuleId = infoModuleId;
    }

    public double getInfoLat()
    {
        return mInfoLat;
    }

    public void setInfoLat(double infoLat)
    {
        mInfoLat = infoLat;
    }

    public double getInfoLng()
    {
        return mInfoLng;
    }

    public void setInfoLng(double infoLng)
    {
        mInfoLng = infoLng;
    }

    public double getDistance()
    {
        return mDistance;
    }

    public void setDistance(double distance)
    {
        mDistance = distance;
    }

    public void setHasAddress(boolean hasAddress)
    {
        mHasAddress = hasAddress;
    }

    public boolean isHasAddress()
    {
        return mHasAddress;
    }

    /**
     * Leaves the strings null and the numbers zero until setters are called.
     */
    public InfoData()
    {
    }

    public InfoData(double cityLat, double cityLng, String infoId, String infoTitle, String infoModuleId,
                    double infoLat, double infoLng, double distance, boolean hasAddress)
    {
        this.mCityLat = cityLat;
        this.mCityLng = cityLng;
        this.mInfoId = infoId;
        this.mInfoTitle = infoTitle;
        this.mInfoModuleId = infoModuleId;
        this.mInfoLat = infoLat;
        this.mInfoLng = infoLng;
        this.mDistance = distance;
        this.mHasAddress = hasAddress;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the wire format. The Parcel constructor must read the same types in
        // the same order, or every later field is read from the wrong bytes.
        dest.writeDouble(this.mCityLat);
        dest.writeDouble(this.mCityLng);
        // Null strings are written as null and read back as null.
        dest.writeString(this.mInfoId);
        dest.writeString(this.mInfoTitle);
        dest.writeString(this.mInfoModuleId);
        dest.writeDouble(this.mInfoLat);
        dest.writeDouble(this.mInfoLng);
        dest.writeDouble(this.mDistance);
        // The boolean travels as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.mHasAddress ? (byte) 1 : (byte) 0);
    }

    protected InfoData(Parcel in)
    {
        this.mCityLat = in.readDouble();
        this.mCityLng = in.readDouble();
        this.mInfoId = in.readString();
        this.mInfoTitle = in.readString();
        this.mInfoModuleId = in.readString();
        this.mInfoLat = in.readDouble();
        this.mInfoLng = in.readDouble();
        this.mDistance = in.readDouble();
        this.mHasAddress = in.readByte() != 0;
    }

    /**
     * The platform looks up this field by name to unparcel the type. newArray supplies typed
     * arrays of InfoData.
     */
    public static final Creator<InfoData> CREATOR = new Creator<InfoData>()
    {
        @Override
        public InfoData createFromParcel(Parcel source)
        {
            return new InfoData(source);
        }

        @Override
        public InfoData[] newArray(int size)
        {
            return new InfoData[size];
        }
    };
}
