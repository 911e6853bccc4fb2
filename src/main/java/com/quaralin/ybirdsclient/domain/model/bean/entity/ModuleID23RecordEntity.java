package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 23 post: data holds the common fields and job, job_area.
 */
public class ModuleID23RecordEntity implements Parcelable {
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

    public ModuleID23RecordEntity() {}

    protected ModuleID23RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID23RecordEntity> CREATOR = new Parcelable.Creator<ModuleID23RecordEntity>() {
        @Override
        public ModuleID23RecordEntity createFromParcel(Parcel source) {
            return new ModuleID23RecordEntity(source);
        }

        @Override
        public ModuleID23RecordEntity[] newArray(int size) {
            return new ModuleID23RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdCommonDataBean {
        private String job;
        private String job_area;

        public String getJob() {
            return job;
        }

        public void setJob(String pJob) {
            job = pJob;
        }

        public String getJob_area() {
            return job_area;
        }

        public void setJob_area(String pJob_area) {
            job_area = pJob_area;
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
            dest.writeString(this.job);
            dest.writeString(this.job_area);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.job = in.readString();
            this.job_area = in.readString();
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
