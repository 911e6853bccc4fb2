package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 21 post: data holds the common fields, the pictures and activity_addr,
 * activity_time.
 */
public class ModuleID21RecordEntity implements Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID21RecordEntity() {}

    protected ModuleID21RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID21RecordEntity> CREATOR = new Parcelable.Creator<ModuleID21RecordEntity>() {
        @Override
        public ModuleID21RecordEntity createFromParcel(Parcel source) {
            return new ModuleID21RecordEntity(source);
        }

        @Override
        public ModuleID21RecordEntity[] newArray(int size) {
            return new ModuleID21RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String activity_addr;
        private String activity_time;

        public String getActivity_addr() {
            return activity_addr;
        }

        public String getActivity_time() {
            return activity_time;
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
            dest.writeString(this.activity_addr);
            dest.writeString(this.activity_time);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.activity_addr = in.readString();
            this.activity_time = in.readString();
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
