package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The detail of a module 28 post: data holds the common fields, the pictures and checkin_date,
 * deposit, facilities, house_address, house_type, lessor, pay_cycle, pay_type, rent_money.
 */
public class ModuleID28RecordEntity implements Parcelable {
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

    public ModuleID28RecordEntity() {}

    protected ModuleID28RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID28RecordEntity> CREATOR = new Parcelable.Creator<ModuleID28RecordEntity>() {
        @Override
        public ModuleID28RecordEntity createFromParcel(Parcel source) {
            return new ModuleID28RecordEntity(source);
        }

        @Override
        public ModuleID28RecordEntity[] newArray(int size) {
            return new ModuleID28RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String checkin_date;
        private String deposit;
        private List<String> facilities;
        private String house_address;
        private String house_type;
        private String lessor;
        private String pay_cycle;
        private String pay_type;
        private String rent_money;

        public String getCheckin_date() {
            return checkin_date;
        }

        public void setCheckin_date(String pCheckin_date) {
            checkin_date = pCheckin_date;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String pDeposit) {
            deposit = pDeposit;
        }

        public List<String> getFacilities() {
            return facilities;
        }

        public String getHouse_address() {
            return house_address;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String pHouse_type) {
            house_type = pHouse_type;
        }

        public String getLessor() {
            return lessor;
        }

        public void setLessor(String pLessor) {
            lessor = pLessor;
        }

        public String getPay_cycle() {
            return pay_cycle;
        }

        public void setPay_cycle(String pPay_cycle) {
            pay_cycle = pPay_cycle;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pPay_type) {
            pay_type = pPay_type;
        }

        public String getRent_money() {
            return rent_money;
        }

        public void setRent_money(String pRent_money) {
            rent_money = pRent_money;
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
            dest.writeString(this.checkin_date);
            dest.writeString(this.deposit);
            dest.writeStringList(this.facilities);
            dest.writeString(this.house_address);
            dest.writeString(this.house_type);
            dest.writeString(this.lessor);
            dest.writeString(this.pay_cycle);
            dest.writeString(this.pay_type);
            dest.writeString(this.rent_money);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.checkin_date = in.readString();
            this.deposit = in.readString();
            this.facilities = in.createStringArrayList();
            this.house_address = in.readString();
            this.house_type = in.readString();
            this.lessor = in.readString();
            this.pay_cycle = in.readString();
            this.pay_type = in.readString();
            this.rent_money = in.readString();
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
