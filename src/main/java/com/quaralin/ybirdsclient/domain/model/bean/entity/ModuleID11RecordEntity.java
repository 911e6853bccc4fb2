/*
 * Carries the detail of one module 11 post as a Parcelable wrapper around a single DataBean. The
 * wrapper parcels nothing but that DataBean through writeParcelable and readParcelable. DataBean
 * lets its parent write and read the shared fields first, then handles its own two strings in the
 * same order on both sides. The empty public constructors let code build instances directly, while
 * the protected Parcel constructors are what the CREATOR fields call.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 11 post: data holds the common fields and old_new, trade_address.
 */
public class ModuleID11RecordEntity implements Parcelable {
    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null, so
     * callers of getData must check.
     */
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
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID11RecordEntity() {}

    protected ModuleID11RecordEntity(Parcel in) {
        // Reads the class name written by writeParcelable, loads it with DataBean's class loader
        // and builds the object through that class's CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID11RecordEntity> CREATOR = new Parcelable.Creator<ModuleID11RecordEntity>() {
        @Override
        public ModuleID11RecordEntity createFromParcel(Parcel source) {
            return new ModuleID11RecordEntity(source);
        }

        @Override
        public ModuleID11RecordEntity[] newArray(int size) {
            return new ModuleID11RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdCommonDataBean {
        private String old_new;
        /**
         * Has no setter; here only the Parcel constructor assigns it.
         */
        private String trade_address;

        public String getOld_new() {
            return old_new;
        }

        public void setOld_new(String pOld_new) {
            old_new = pOld_new;
        }

        public String getTrade_address() {
            return trade_address;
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
            dest.writeString(this.old_new);
            dest.writeString(this.trade_address);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.old_new = in.readString();
            this.trade_address = in.readString();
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
