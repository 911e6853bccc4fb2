/*
 * Wraps the detail of one module 13 post in a Parcelable holding a single DataBean. The wrapper
 * writes and reads only that DataBean through writeParcelable and readParcelable. DataBean, a
 * ModuleIdPicBean, has the parent handle the inherited fields via super.writeToParcel and
 * super(in), then its three strings follow in one fixed order. The empty public constructors are
 * for direct construction; each CREATOR calls the protected Parcel constructor.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 13 post: data holds the common fields, the pictures and old_new,
 * receive_address, receive_type.
 */
public class ModuleID13RecordEntity implements Parcelable {
    /**
     * Can be null after a round trip, since writeParcelable marks a null value and readParcelable
     * returns null for it.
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

    public ModuleID13RecordEntity() {}

    protected ModuleID13RecordEntity(Parcel in) {
        // DataBean's class loader resolves the class name that writeParcelable stored, and that
        // class's CREATOR rebuilds the object.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID13RecordEntity> CREATOR = new Parcelable.Creator<ModuleID13RecordEntity>() {
        @Override
        public ModuleID13RecordEntity createFromParcel(Parcel source) {
            return new ModuleID13RecordEntity(source);
        }

        @Override
        public ModuleID13RecordEntity[] newArray(int size) {
            return new ModuleID13RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String old_new;
        /**
         * No setter, unlike old_new and receive_type; in this class only the Parcel constructor
         * assigns it.
         */
        private String receive_address;
        private String receive_type;

        public String getOld_new() {
            return old_new;
        }

        public void setOld_new(String pOld_new) {
            old_new = pOld_new;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public String getReceive_type() {
            return receive_type;
        }

        public void setReceive_type(String pReceive_type) {
            receive_type = pReceive_type;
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
            dest.writeString(this.receive_address);
            // Must mirror the read sequence in the Parcel constructor; inserting a field in one
            // place only would shift every value after it.
            dest.writeString(this.receive_type);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.old_new = in.readString();
            this.receive_address = in.readString();
            this.receive_type = in.readString();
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
