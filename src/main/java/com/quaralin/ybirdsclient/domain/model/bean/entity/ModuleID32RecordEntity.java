/*
 * Parcels one module 32 post detail for Android: the outer entity holds one DataBean, and DataBean
 * adds five strings on top of the ModuleIdPicBean part. A write goes from the outer writeToParcel
 * into DataBean.writeToParcel with the parent first. A read goes through CREATOR into the matching
 * protected constructor, which must take values in the same order.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 32 post: data holds the common fields, the pictures and all_money, area,
 * house_address, nature, total_area.
 */
public class ModuleID32RecordEntity implements Parcelable {
    /**
     * Null when neither setData nor the Parcel constructor has set it; null round-trips as null.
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
        // Stores DataBean's class name ahead of its fields so readParcelable can find the right
        // CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID32RecordEntity() {}

    /**
     * Protected, so it is reached from CREATOR, from the same package or from subclasses.
     */
    protected ModuleID32RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The framework finds this by its exact name CREATOR, so renaming it or dropping static breaks
     * unparcelling.
     */
    public static final Parcelable.Creator<ModuleID32RecordEntity> CREATOR = new Parcelable.Creator<ModuleID32RecordEntity>() {
        @Override
        public ModuleID32RecordEntity createFromParcel(Parcel source) {
            return new ModuleID32RecordEntity(source);
        }

        @Override
        public ModuleID32RecordEntity[] newArray(int size) {
            return new ModuleID32RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String all_money;
        private String area;
        private String house_address;
        private String nature;
        private String total_area;

        public String getAll_money() {
            return all_money;
        }

        public void setAll_money(String pAll_money) {
            all_money = pAll_money;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String pArea) {
            area = pArea;
        }

        public String getHouse_address() {
            return house_address;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String pNature) {
            nature = pNature;
        }

        public String getTotal_area() {
            return total_area;
        }

        public void setTotal_area(String pTotal_area) {
            total_area = pTotal_area;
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
            // Five strings go out in this order after the parent part. The reader pairs values
            // with fields by position, so writing nature before house_address, for example, would
            // swap the two on the other side.
            dest.writeString(this.all_money);
            dest.writeString(this.area);
            dest.writeString(this.house_address);
            dest.writeString(this.nature);
            dest.writeString(this.total_area);
        }

        protected DataBean(Parcel in) {
            // Reads the parent values first so the five string reads start at the right place.
            super(in);
            this.all_money = in.readString();
            this.area = in.readString();
            this.house_address = in.readString();
            this.nature = in.readString();
            this.total_area = in.readString();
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
