/*
 * Carries the detail record of a module 19 post and moves it through an Android Parcel. The outer
 * entity writes its one DataBean with writeParcelable, and the stored class name leads
 * readParcelable to DataBean's CREATOR. DataBean adds activity_addr and activity_time after its
 * parent's fields, read back in the same order. ModuleID21RecordEntity extends this class without
 * adding fields, so it inherits this data and parcel code.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 19 post: data holds the common fields, the pictures and activity_addr,
 * activity_time.
 */
public class ModuleID19RecordEntity implements Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean pData) {
        data = pData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data turns into a null marker here and is read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID19RecordEntity() {}

    protected ModuleID19RecordEntity(Parcel in) {
        // The stored class name is resolved through DataBean's loader, which can see the app's
        // classes.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID19RecordEntity> CREATOR = new Parcelable.Creator<ModuleID19RecordEntity>() {
        @Override
        public ModuleID19RecordEntity createFromParcel(Parcel source) {
            return new ModuleID19RecordEntity(source);
        }

        @Override
        public ModuleID19RecordEntity[] newArray(int size) {
            return new ModuleID19RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        /**
         * There is no setter, so within this class it is assigned only by the Parcel constructor.
         */
        private String activity_addr;
        private String activity_time;

        public String getActivity_addr() {
            return activity_addr;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String pActivity_time) {
            activity_time = pActivity_time;
        }

        public DataBean() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields first, as super(in) reads them first.
            super.writeToParcel(dest, flags);
            // The address is written first and the time second; the constructor must read them in
            // that order or the two values trade places.
            dest.writeString(this.activity_addr);
            dest.writeString(this.activity_time);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.activity_addr = in.readString();
            this.activity_time = in.readString();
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
