package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 29 post: data holds the common fields and house_type, purchase_area.
 */
public class ModuleID29RecordEntity implements Parcelable {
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

    public ModuleID29RecordEntity() {}

    protected ModuleID29RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID29RecordEntity> CREATOR = new Parcelable.Creator<ModuleID29RecordEntity>() {
        @Override
        public ModuleID29RecordEntity createFromParcel(Parcel source) {
            return new ModuleID29RecordEntity(source);
        }

        @Override
        public ModuleID29RecordEntity[] newArray(int size) {
            return new ModuleID29RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdCommonDataBean {
        private String house_type;
        private String purchase_area;

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String pHouse_type) {
            house_type = pHouse_type;
        }

        public String getPurchase_area() {
            return purchase_area;
        }

        public void setPurchase_area(String pPurchase_area) {
            purchase_area = pPurchase_area;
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
            dest.writeString(this.house_type);
            dest.writeString(this.purchase_area);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.house_type = in.readString();
            this.purchase_area = in.readString();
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
