/*
 * Adds a post code string to the common post fields of ModuleIdCommonDataBean and keeps it across
 * a Parcel. The parent writes and reads its fields first, and post_code is the last value this
 * class writes. Subclasses such as ModuleIdPicBean append their own fields after it.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The common fields plus the UK post code, JSON key post_code.
 */
public class ModuleIdPostCodeBean extends ModuleIdCommonDataBean {
    private String post_code;

    public ModuleIdPostCodeBean() {
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String pPost_code) {
        post_code = pPost_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields first, as super(in) reads them first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.post_code);
    }

    protected ModuleIdPostCodeBean(Parcel in) {
        super(in);
        // Must stay the last read here, matching the position of writeString in writeToParcel.
        this.post_code = in.readString();
    }

    public static final Parcelable.Creator<ModuleIdPostCodeBean> CREATOR = new Parcelable.Creator<ModuleIdPostCodeBean>() {
        @Override
        public ModuleIdPostCodeBean createFromParcel(Parcel source) {
            return new ModuleIdPostCodeBean(source);
        }

        @Override
        public ModuleIdPostCodeBean[] newArray(int size) {
            return new ModuleIdPostCodeBean[size];
        }
    };
}
