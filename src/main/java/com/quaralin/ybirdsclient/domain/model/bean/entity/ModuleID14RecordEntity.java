/*
 * Holds the detail of one module 14 post as a Parcelable that wraps a single DataBean. Only that
 * DataBean crosses the Parcel, through writeParcelable and readParcelable. DataBean extends
 * ModuleIdPicBean and lets the parent write and read the inherited fields first, then its three
 * strings follow in the same order on both sides. Public empty constructors allow direct
 * construction; the protected Parcel constructors are reached through CREATOR.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 14 post: data holds the common fields, the pictures and price,
 * trade_address, trade_type.
 */
public class ModuleID14RecordEntity implements Parcelable {
    /**
     * Null survives parcelling as null: writeParcelable records the null and readParcelable
     * returns it.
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

    public ModuleID14RecordEntity() {}

    protected ModuleID14RecordEntity(Parcel in) {
        // Parcel resolves the stored class name with DataBean's class loader and rebuilds the
        // object with that class's CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID14RecordEntity> CREATOR = new Parcelable.Creator<ModuleID14RecordEntity>() {
        @Override
        public ModuleID14RecordEntity createFromParcel(Parcel source) {
            return new ModuleID14RecordEntity(source);
        }

        @Override
        public ModuleID14RecordEntity[] newArray(int size) {
            return new ModuleID14RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String price;
        /**
         * Lacks a setter, so within this class only the Parcel constructor sets it.
         */
        private String trade_address;
        private String trade_type;

        public String getPrice() {
            return price;
        }

        public void setPrice(String pPrice) {
            price = pPrice;
        }

        public String getTrade_address() {
            return trade_address;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String pTrade_type) {
            trade_type = pTrade_type;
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
            dest.writeString(this.price);
            dest.writeString(this.trade_address);
            // The Parcel constructor reads these three in this same order right after super(in); a
            // change on one side only would misplace every later value.
            dest.writeString(this.trade_type);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.price = in.readString();
            this.trade_address = in.readString();
            this.trade_type = in.readString();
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
