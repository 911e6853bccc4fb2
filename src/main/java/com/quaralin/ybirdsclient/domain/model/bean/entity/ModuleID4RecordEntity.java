/*
 * Parcels one module 4 post detail for Android: the outer entity holds a single DataBean, which
 * extends ModuleIdCommonDataBean and adds rent_area and rent_type. The outer writeToParcel hands
 * DataBean to writeParcelable. DataBean writes its parent part and then the two strings, and its
 * Parcel constructor reads them back in that same order.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 4 post: data holds the common fields and rent_area, rent_type.
 */
public class ModuleID4RecordEntity implements Parcelable {
    /**
     * Null until set; a null data parcels and unparcels as null.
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

    public ModuleID4RecordEntity() {}

    protected ModuleID4RecordEntity(Parcel in) {
        // Resolves the DataBean class named in the parcel with DataBean's own class loader.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Looked up by the name CREATOR when the framework rebuilds this entity.
     */
    public static final Parcelable.Creator<ModuleID4RecordEntity> CREATOR = new Parcelable.Creator<ModuleID4RecordEntity>() {
        @Override
        public ModuleID4RecordEntity createFromParcel(Parcel source) {
            return new ModuleID4RecordEntity(source);
        }

        @Override
        public ModuleID4RecordEntity[] newArray(int size) {
            return new ModuleID4RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdCommonDataBean {
        private String rent_area;
        private String rent_type;

        public String getRent_area() {
            return rent_area;
        }

        public void setRent_area(String pRent_area) {
            rent_area = pRent_area;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String pRent_type) {
            rent_type = pRent_type;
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
            // rent_area goes first, then rent_type. The reader takes them by position, so swapping
            // the two writes alone would swap their values after a round trip.
            dest.writeString(this.rent_area);
            dest.writeString(this.rent_type);
        }

        protected DataBean(Parcel in) {
            // Consumes the parent's values first so the two reads below line up with the writes.
            super(in);
            this.rent_area = in.readString();
            this.rent_type = in.readString();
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
