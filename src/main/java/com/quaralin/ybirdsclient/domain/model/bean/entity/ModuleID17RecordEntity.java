/*
 * Carries the detail record of a module 17 post and moves it through an Android Parcel. The outer
 * entity writes its one DataBean with writeParcelable, which stores the class name so the matching
 * CREATOR rebuilds it. DataBean puts its parent's fields first and then age, area and gender as
 * strings, and its Parcel constructor reads them back in that order. All three are kept as text,
 * so no number parsing happens here.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 17 post: data holds the common fields, the pictures and age, area,
 * gender.
 */
public class ModuleID17RecordEntity implements Parcelable {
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
        // A null data is written as a null marker and comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID17RecordEntity() {}

    protected ModuleID17RecordEntity(Parcel in) {
        // The class loader is needed to resolve DataBean from the class name stored by
        // writeParcelable.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static final CREATOR field by name when it unparcels the
     * entity.
     */
    public static final Parcelable.Creator<ModuleID17RecordEntity> CREATOR = new Parcelable.Creator<ModuleID17RecordEntity>() {
        @Override
        public ModuleID17RecordEntity createFromParcel(Parcel source) {
            return new ModuleID17RecordEntity(source);
        }

        @Override
        public ModuleID17RecordEntity[] newArray(int size) {
            return new ModuleID17RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String age;
        private String area;
        private String gender;

        public String getAge() {
            return age;
        }

        public void setAge(String pAge) {
            age = pAge;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String pArea) {
            area = pArea;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String pGender) {
            gender = pGender;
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
            // For example, age "30", area "north" and gender "f" go in as three strings in that
            // order and readString hands them back in that order, so a change to one list must be
            // mirrored in the other.
            dest.writeString(this.age);
            dest.writeString(this.area);
            dest.writeString(this.gender);
        }

        protected DataBean(Parcel in) {
            // The parent's fields must be consumed first so the next string read is age.
            super(in);
            this.age = in.readString();
            this.area = in.readString();
            this.gender = in.readString();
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
