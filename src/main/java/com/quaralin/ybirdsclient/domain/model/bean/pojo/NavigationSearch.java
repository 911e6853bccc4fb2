/*
 * Holds a type, a category id and a category name as mutable strings, and lets them travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three strings in the same order: type, then id, then name. CREATOR is the hook the platform uses
 * to rebuild single instances and arrays from a parcel.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class NavigationSearch implements Parcelable {

    private String mType;

    private String mCatId;

    private String mCatName;

    public NavigationSearch(String pType, String pCatId, String pCatName) {
        mType = pType;
        mCatId = pCatId;
        mCatName = pCatName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String pType) {
        mType = pType;
    }

    public String getCatId() {
        return mCatId;
    }

    public void setCatId(String pCatId) {
        mCatId = pCatId;
    }

    public String getCatName() {
        return mCatName;
    }

    public void setCatName(String pCatName) {
        mCatName = pCatName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Swapping two
        // lines would silently exchange fields on the receiving side, because strings carry no
        // names in a parcel.
        dest.writeString(this.mType);
        dest.writeString(this.mCatId);
        dest.writeString(this.mCatName);
    }

    protected NavigationSearch(Parcel in) {
        this.mType = in.readString();
        this.mCatId = in.readString();
        this.mCatName = in.readString();
    }

    public static final Parcelable.Creator<NavigationSearch> CREATOR =
            new Parcelable.Creator<NavigationSearch>() {
                @Override
                public NavigationSearch createFromParcel(Parcel source) {
                    return new NavigationSearch(source);
                }

                @Override
                public NavigationSearch[] newArray(int size) {
                    return new NavigationSearch[size];
                }
            };
}
