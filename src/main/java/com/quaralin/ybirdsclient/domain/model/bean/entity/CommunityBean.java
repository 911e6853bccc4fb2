/*
 * Carries one community category made of an id, a display name and an int resource id. Android can
 * pass it between components by flattening it into a Parcel.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityBean implements Parcelable {
    private String mId;
    private String mKindName;
    private int mResId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string id, string name,
     * then int. Changing one side without the other shifts every later value.
     */
    protected CommunityBean(Parcel in) {
        mId = in.readString();
        mKindName = in.readString();
        mResId = in.readInt();
    }

    /**
     * Parcelable requires this static field, which the system uses to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel in) {
            return new CommunityBean(in);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };

    public CommunityBean(String pId, String pKindName, int pResId) {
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

    public void setResId(int pResId) {
        mResId = pResId;
    }

    public int getResId() {
        return mResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mKindName);
        dest.writeInt(mResId);
    }
}
