/*
 * Carries the detail record of a module 15 post and moves it through an Android Parcel. The outer
 * entity owns one DataBean and parcels it as a nested Parcelable, so the DataBean's class name
 * goes into the parcel ahead of its fields and picks the CREATOR on the way back. DataBean writes
 * its parent's fields first, then service_address, service_content and service_price as three
 * strings, and its Parcel constructor reads them back in that same order.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 15 post: data holds the common fields, the pictures and service_address,
 * service_content, service_price.
 */
public class ModuleID15RecordEntity implements Parcelable {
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
        // A null data is recorded as a null marker, and the Parcel constructor then reads data
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID15RecordEntity() {}

    protected ModuleID15RecordEntity(Parcel in) {
        // The DataBean class loader lets the parcel resolve the app class named in the stored
        // class name.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID15RecordEntity> CREATOR = new Parcelable.Creator<ModuleID15RecordEntity>() {
        @Override
        public ModuleID15RecordEntity createFromParcel(Parcel source) {
            return new ModuleID15RecordEntity(source);
        }

        @Override
        public ModuleID15RecordEntity[] newArray(int size) {
            return new ModuleID15RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        /**
         * There is a getter but no setter, so within this class only the Parcel constructor
         * assigns it.
         */
        private String service_address;
        private String service_content;
        private String service_price;

        public String getService_address() {
            return service_address;
        }

        public String getService_content() {
            return service_content;
        }

        public void setService_content(String pService_content) {
            service_content = pService_content;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String pService_price) {
            service_price = pService_price;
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
            // The strings are placed by position alone; swapping two writes without swapping the
            // matching reads would put, say, the price text into service_content. Null strings
            // come back as null.
            dest.writeString(this.service_address);
            dest.writeString(this.service_content);
            dest.writeString(this.service_price);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.service_address = in.readString();
            this.service_content = in.readString();
            this.service_price = in.readString();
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
