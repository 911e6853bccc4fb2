/*
 * Carries the detail record of a module 20 post and moves it through an Android Parcel. The outer
 * entity writes its one DataBean with writeParcelable and reads it back through the stored class
 * name. DataBean adds no fields, so its parcel holds only what ModuleIdPicBean writes.
 * ModuleID22RecordEntity extends this class and inherits all of it.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 20 post: data holds the common fields, the pictures.
 */
public class ModuleID20RecordEntity implements Parcelable {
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
        // A null data is stored as a null marker and comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID20RecordEntity() {}

    protected ModuleID20RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID20RecordEntity> CREATOR = new Parcelable.Creator<ModuleID20RecordEntity>() {
        @Override
        public ModuleID20RecordEntity createFromParcel(Parcel source) {
            return new ModuleID20RecordEntity(source);
        }

        @Override
        public ModuleID20RecordEntity[] newArray(int size) {
            return new ModuleID20RecordEntity[size];
        }
    };

    /**
     * Although it declares no fields, DataBean needs its own CREATOR: writeParcelable stores this
     * class's name, and readParcelable must find a creator that builds this type rather than the
     * parent.
     */
    public static class DataBean extends ModuleIdPicBean {
        public DataBean() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields first, as super(in) reads them first.
            super.writeToParcel(dest, flags);
        }

        /**
         * This only delegates, so the layout matches the parent's exactly.
         */
        protected DataBean(Parcel in) {
            super(in);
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
