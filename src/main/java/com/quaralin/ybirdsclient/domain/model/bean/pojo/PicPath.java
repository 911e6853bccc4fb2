/*
 * Pairs a local image file path with its remote URL path, plus an upload status flag, and can be
 * passed through a Parcel. Only the two paths are written and read, so an instance rebuilt from a
 * parcel starts with mFlag at 0.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class PicPath implements Parcelable {

    public String mPicFilePath;
    public String mPicUrlPath;

    /**
     * flag = 1 表示上传成功，flag = 2 表示上传失败
     */
    public int mFlag = 0;

    public PicPath() {
    }

    public PicPath(String pPicFilePath, String pPicUrlPath) {
        mPicFilePath = pPicFilePath;
        mPicUrlPath = pPicUrlPath;
    }

    public void setPicFilePath(String pPicFilePath) {
        mPicFilePath = pPicFilePath;
    }

    public void setPicUrlPath(String pPicUrlPath) {
        mPicUrlPath = pPicUrlPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPicFilePath);
        dest.writeString(this.mPicUrlPath);
    }

    protected PicPath(Parcel in) {
        this.mPicFilePath = in.readString();
        this.mPicUrlPath = in.readString();
    }

    public static final Parcelable.Creator<PicPath> CREATOR = new Parcelable.Creator<PicPath>() {
        @Override
        public PicPath createFromParcel(Parcel source) {
            return new PicPath(source);
        }

        @Override
        public PicPath[] newArray(int size) {
            return new PicPath[size];
        }
    };
}
