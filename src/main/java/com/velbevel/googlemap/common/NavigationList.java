/*
 * Parcelable item holding an id, a module id, a category name and an address flag, carried between
 * components in a Parcel. The Parcel constructor reads fields back in exactly the order
 * writeToParcel writes them. CREATOR, also returned by getCREATOR, builds instances from a Parcel.
 */
package com.velbevel.googlemap.common;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationList implements Parcelable
{
    /**
     * The "" defaults apply only to the no-argument path. The four-argument constructor and the
     * setters can still store null.
     */
    private String mId = "";
    private String mModuleId = "";
    private String mCatName = "";
    private boolean mHasAddress;

    public NavigationList()
    {
    }

    /**
     * Reads three strings and then one byte, matching writeToParcel, and treats a nonzero byte as
     * true.
     */
    protected NavigationList(Parcel in)
    {
        this.mId = in.readString();
        this.mModuleId = in.readString();
        this.mCatName = in.readString();
        this.mHasAddress = in.readByte() != 0;
    }

    public NavigationList(String id, String moduleId, String catName, boolean hasAddress)
    {
        this.mId = id;
        this.mModuleId = moduleId;
        this.mCatName = catName;
        this.mHasAddress = hasAddress;
    }

    public String getId()
    {
        return mId;
    }

    public void setId(String mId)
    {
        this.mId = mId;
    }

    public String getModuleId()
    {
        return mModuleId;
    }

    public void setModuleId(String mModuleId)
    {
        this.mModuleId = mModuleId;
    }

    public String getCatName()
    {
        return mCatName;
    }

    public void setCatName(String mCatName)
    {
        this.mCatName = mCatName;
    }

    public boolean isHasAddress()
    {
        return mHasAddress;
    }

    public void setHasAddress(boolean mHasAddress)
    {
        this.mHasAddress = mHasAddress;
    }

    /**
     * Returns the same static CREATOR instance that the platform uses.
     */
    public static Parcelable.Creator<NavigationList> getCREATOR()
    {
        return CREATOR;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mId);
        dest.writeString(this.mModuleId);
        dest.writeString(this.mCatName);
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeByte(this.mHasAddress ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<NavigationList> CREATOR = new Parcelable.Creator<NavigationList>()
    {
        @Override
        public NavigationList createFromParcel(Parcel source)
        {
            return new NavigationList(source);
        }

        @Override
        public NavigationList[] newArray(int size)
        {
            return new NavigationList[size];
        }
    };
}
