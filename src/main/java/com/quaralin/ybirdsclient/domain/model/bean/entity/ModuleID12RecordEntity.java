/*
 * Holds the detail of one module 12 post, wrapping a single DataBean so it can be put into a
 * Parcel. Only the DataBean is parcelled, through writeParcelable and readParcelable. DataBean
 * extends ModuleIdPicBean and lets super.writeToParcel and super(in) handle the inherited fields,
 * then writes and reads its four strings in one fixed order. Public empty constructors serve
 * direct construction; the protected Parcel constructors are what each CREATOR calls.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 12 post: data holds the common fields, the pictures and old_new, price,
 * trade_address, trade_type.
 */
public class ModuleID12RecordEntity implements Parcelable {
    /**
     * Null is allowed through a round trip: writeParcelable stores a null marker and
     * readParcelable gives back null.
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

    public ModuleID12RecordEntity() {}

    protected ModuleID12RecordEntity(Parcel in) {
        // The class loader is what Parcel uses to resolve the class name stored by writeParcelable
        // before it calls DataBean.CREATOR.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID12RecordEntity> CREATOR = new Parcelable.Creator<ModuleID12RecordEntity>() {
        @Override
        public ModuleID12RecordEntity createFromParcel(Parcel source) {
            return new ModuleID12RecordEntity(source);
        }

        @Override
        public ModuleID12RecordEntity[] newArray(int size) {
            return new ModuleID12RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String old_new;
        private String price;
        /**
         * The only one of the four without a setter, so in this class only the Parcel constructor
         * assigns it.
         */
        private String trade_address;
        private String trade_type;

        public String getOld_new() {
            return old_new;
        }

        public void setOld_new(String pOld_new) {
            old_new = pOld_new;
        }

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
            dest.writeString(this.old_new);
            dest.writeString(this.price);
            dest.writeString(this.trade_address);
            // The Parcel constructor reads this same sequence, so a new field goes at the same
            // spot in both, or every later field shifts.
            dest.writeString(this.trade_type);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.old_new = in.readString();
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
