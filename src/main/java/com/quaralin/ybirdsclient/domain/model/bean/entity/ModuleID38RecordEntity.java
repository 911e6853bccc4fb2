package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 38 post: data holds the common fields, the pictures and service_address,
 * service_content.
 */
public class ModuleID38RecordEntity implements Parcelable {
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

    public ModuleID38RecordEntity() {}

    protected ModuleID38RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID38RecordEntity> CREATOR = new Parcelable.Creator<ModuleID38RecordEntity>() {
        @Override
        public ModuleID38RecordEntity createFromParcel(Parcel source) {
            return new ModuleID38RecordEntity(source);
        }

        @Override
        public ModuleID38RecordEntity[] newArray(int size) {
            return new ModuleID38RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String service_address;
        private String service_content;

        public String getService_address() {
            return service_address;
        }

        public String getService_content() {
            return service_content;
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
            dest.writeString(this.service_address);
            dest.writeString(this.service_content);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.service_address = in.readString();
            this.service_content = in.readString();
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
