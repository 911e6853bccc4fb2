/*
 * Carries the detail record of a module 24 post and moves it through an Android Parcel. The outer
 * entity writes its single DataBean with writeParcelable, storing the class name so readParcelable
 * can call DataBean's CREATOR. DataBean sits on ModuleIdCommonDataBean and, after the parent's
 * fields, writes six strings: job, job_address, job_type, pay_cycle, salary and salary_type. Its
 * Parcel constructor reads them back in that order. ModuleID25RecordEntity extends this class and
 * reaches the same reading code through super(in).
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 24 post: data holds the common fields and job, job_address, job_type,
 * pay_cycle, salary, salary_type.
 */
public class ModuleID24RecordEntity implements Parcelable {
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
        // When data is null, only a null marker is written and the read gives null.
        dest.writeParcelable(this.data, flags);
    }

    public ModuleID24RecordEntity() {}

    /**
     * ModuleID25RecordEntity calls this constructor through super(in), so any change to the read
     * order here also changes how that subclass is rebuilt.
     */
    protected ModuleID24RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID24RecordEntity> CREATOR = new Parcelable.Creator<ModuleID24RecordEntity>() {
        @Override
        public ModuleID24RecordEntity createFromParcel(Parcel source) {
            return new ModuleID24RecordEntity(source);
        }

        @Override
        public ModuleID24RecordEntity[] newArray(int size) {
            return new ModuleID24RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdCommonDataBean {
        private String job;
        /**
         * There is no setter, so within this class only the Parcel constructor assigns it.
         */
        private String job_address;
        private String job_type;
        private String pay_cycle;
        private String salary;
        private String salary_type;

        public String getJob() {
            return job;
        }

        public void setJob(String pJob) {
            job = pJob;
        }

        public String getJob_address() {
            return job_address;
        }

        public String getJob_type() {
            return job_type;
        }

        public void setJob_type(String pJob_type) {
            job_type = pJob_type;
        }

        public String getPay_cycle() {
            return pay_cycle;
        }

        public void setPay_cycle(String pPay_cycle) {
            pay_cycle = pPay_cycle;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String pSalary) {
            salary = pSalary;
        }

        public String getSalary_type() {
            return salary_type;
        }

        public void setSalary_type(String pSalary_type) {
            salary_type = pSalary_type;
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
            // These six writes must match the six reads one for one. For example, if pay_cycle and
            // salary traded places only here, a salary of "3000" with a cycle of "monthly" would
            // come back as salary "monthly" and pay_cycle "3000". The salary is kept as text, so
            // no numeric check happens.
            dest.writeString(this.job);
            dest.writeString(this.job_address);
            dest.writeString(this.job_type);
            dest.writeString(this.pay_cycle);
            dest.writeString(this.salary);
            dest.writeString(this.salary_type);
        }

        protected DataBean(Parcel in) {
            // The parent's fields come off the parcel first, leaving the read position at job.
            super(in);
            this.job = in.readString();
            this.job_address = in.readString();
            this.job_type = in.readString();
            this.pay_cycle = in.readString();
            this.salary = in.readString();
            this.salary_type = in.readString();
        }

        /**
         * newArray returns an array of the given size with every slot null; createFromParcel fills
         * one instance at a time.
         */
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
