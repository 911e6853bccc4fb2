/*
 * Carries the detail record of a module 18 post and moves it through an Android Parcel. The outer
 * entity parcels its single DataBean as a nested Parcelable, with the class name stored ahead of
 * it. DataBean writes its parent's fields, then dest_addr and travel_time, and its Parcel
 * constructor reads them back in the same order. travel_time is held as a plain string, so no time
 * parsing takes place here.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 18 post: data holds the common fields, the pictures and dest_addr,
 * travel_time.
 */
public class ModuleID18RecordEntity implements Parcelable {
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
        // If data is null, only a null marker is written and the read yields null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID18RecordEntity() {}

    protected ModuleID18RecordEntity(Parcel in) {
        // DataBean's class loader lets readParcelable find the class named in the parcel.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID18RecordEntity> CREATOR = new Parcelable.Creator<ModuleID18RecordEntity>() {
        @Override
        public ModuleID18RecordEntity createFromParcel(Parcel source) {
            return new ModuleID18RecordEntity(source);
        }

        @Override
        public ModuleID18RecordEntity[] newArray(int size) {
            return new ModuleID18RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        /**
         * There is no setter, so within this class only the Parcel constructor fills it.
         */
        private String dest_addr;
        private String travel_time;

        public String getDest_addr() {
            return dest_addr;
        }

        public String getTravel_time() {
            return travel_time;
        }

        public void setTravel_time(String pTravel_time) {
            travel_time = pTravel_time;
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
            // Both values are placed by position; reversing these two writes alone would load the
            // travel time into dest_addr on reading.
            dest.writeString(this.dest_addr);
            dest.writeString(this.travel_time);
        }

        protected DataBean(Parcel in) {
            // The parent reads its own fields first, so the position is left at dest_addr.
            super(in);
            this.dest_addr = in.readString();
            this.travel_time = in.readString();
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
