/*
 * Holds one entry of a left-hand menu, made of an id, a kind name and an int resource id, in a
 * form that can be sent through a Parcel.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 贴吧左侧菜单
 */

public class CommunityMenu implements Parcelable {
    private String mId;
    private String mKindName;
    private int    mResId;

    public CommunityMenu(String pId, String pKindName, int pResId) {
        mId = pId;
        mKindName = pKindName;
        mResId = pResId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public String getKindName() {
        return mKindName;
    }

    public void setKindName(String pKindName) {
        mKindName = pKindName;
    }

    public int getResId() {
        return mResId;
    }

    public void setResId(int pResId) {
        mResId = pResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as string, string, int, and the Parcel constructor below must read the same
        // sequence.
        dest.writeString(this.mId);
        dest.writeString(this.mKindName);
        dest.writeInt(this.mResId);
    }

    protected CommunityMenu(Parcel in) {
        this.mId = in.readString();
        this.mKindName = in.readString();
        this.mResId = in.readInt();
    }

    /**
     * Android finds this public static field by name to recreate menus from a Parcel.
     */
    public static final Parcelable.Creator<CommunityMenu> CREATOR = new Parcelable.Creator<CommunityMenu>() {
        @Override
        public CommunityMenu createFromParcel(Parcel source) {
            return new CommunityMenu(source);
        }

        @Override
        public CommunityMenu[] newArray(int size) {
            return new CommunityMenu[size];
        }
    };

    @Override
    public String toString() {
        // Yields the kind name for display. When the name is null the text is the fixed word
        // CommunityMenu, not the default object form with a hash code.
        return (mKindName != null) ? (mKindName) : "CommunityMenu";
    }
}
