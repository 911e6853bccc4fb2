package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 22 post: data holds the common fields, the pictures.
 */
public class ModuleID22RecordEntity implements Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID22RecordEntity() {}

    protected ModuleID22RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID22RecordEntity> CREATOR = new Parcelable.Creator<ModuleID22RecordEntity>() {
        @Override
        public ModuleID22RecordEntity createFromParcel(Parcel source) {
            return new ModuleID22RecordEntity(source);
        }

        @Override
        public ModuleID22RecordEntity[] newArray(int size) {
            return new ModuleID22RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        public DataBean() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields first, as super(in) reads them first.
            super.writeToParcel(dest, flags);
        }

        protected DataBean(Parcel in) {
            super(in);
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
