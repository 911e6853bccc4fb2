/*
 * Carries the id and title of a community post or column from one screen to another as a
 * Parcelable. writeToParcel and the Parcel constructor must agree on the order of the fields.
 * CREATOR is the hook Android uses to rebuild the object from a Parcel.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The community post or column a screen opens: its id and title.
 */
public class NavigationCommunity implements Parcelable {

    private String mId;

    private String mTitle;

    public NavigationCommunity() {
    }

    public NavigationCommunity(String pId, String pTitle) {
        mId = pId;
        mTitle = pTitle;
    }

    public String getId() {
        return mId;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the Parcel constructor at the same position.
        // readString goes by position only, so a mismatch shifts values into the wrong fields.
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
    }

    /**
     * Reads in the order writeToParcel writes: id, then title.
     */
    protected NavigationCommunity(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
    }

    public static final Parcelable.Creator<NavigationCommunity> CREATOR =
            new Parcelable.Creator<NavigationCommunity>() {
                @Override
                public NavigationCommunity createFromParcel(Parcel source) {
                    return new NavigationCommunity(source);
                }

                @Override
                public NavigationCommunity[] newArray(int size) {
                    return new NavigationCommunity[size];
                }
            };
}
