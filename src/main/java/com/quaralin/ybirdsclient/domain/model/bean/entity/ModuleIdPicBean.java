/*
 * Adds three lists of picture urls to the post-code fields of ModuleIdPostCodeBean and keeps them
 * across a Parcel. writeToParcel appends the lists after the parent's fields, and the Parcel
 * constructor reads them back in the same order: picurl, thumb, oripicurl.
 * ModuleID8RecordEntity.DataBean extends this class and appends its own fields after these three.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The fields of a post with pictures: the picture urls (picurl), their thumbnails (thumb) and the
 * originals (oripicurl), each a JSON array of absolute urls.
 */
public class ModuleIdPicBean extends ModuleIdPostCodeBean {
    private List<String> picurl;
    private List<String> thumb;
    private List<String> oripicurl;

    public ModuleIdPicBean() {
    }

    public List<String> getPicurl() {
        return picurl;
    }

    public void setPicurl(List<String> pPicurl) {
        picurl = pPicurl;
    }

    public void setThumb(List<String> pThumb) {
        thumb = pThumb;
    }

    public void setOripicurl(List<String> pOripicurl) {
        oripicurl = pOripicurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields first, as super(in) reads them first.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.picurl);
        dest.writeStringList(this.thumb);
        dest.writeStringList(this.oripicurl);
    }

    protected ModuleIdPicBean(Parcel in) {
        super(in);
        // createStringArrayList builds a new ArrayList from the parcel, so the rebuilt bean does
        // not share a list object with the bean that was written.
        this.picurl = in.createStringArrayList();
        this.thumb = in.createStringArrayList();
        this.oripicurl = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ModuleIdPicBean> CREATOR = new Parcelable.Creator<ModuleIdPicBean>() {
        @Override
        public ModuleIdPicBean createFromParcel(Parcel source) {
            return new ModuleIdPicBean(source);
        }

        @Override
        public ModuleIdPicBean[] newArray(int size) {
            return new ModuleIdPicBean[size];
        }
    };
}
