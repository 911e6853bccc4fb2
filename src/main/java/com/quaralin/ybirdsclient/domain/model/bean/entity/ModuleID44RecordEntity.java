package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 44 post: data holds the common fields, the pictures.
 */
public class ModuleID44RecordEntity implements Parcelable {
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

    public ModuleID44RecordEntity() {}

    protected ModuleID44RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID44RecordEntity> CREATOR = new Parcelable.Creator<ModuleID44RecordEntity>() {
        @Override
        public ModuleID44RecordEntity createFromParcel(Parcel source) {
            return new ModuleID44RecordEntity(source);
        }

        @Override
        public ModuleID44RecordEntity[] newArray(int size) {
            return new ModuleID44RecordEntity[size];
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
