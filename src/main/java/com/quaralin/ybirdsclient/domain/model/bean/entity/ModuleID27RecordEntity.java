package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The detail of a module 27 post: data holds the common fields, the pictures and allow_short,
 * bill_pay, checkin_date, deposit, facilities, house_address, house_type, lessor, pay_type,
 * rent_money, rent_type.
 */
public class ModuleID27RecordEntity implements Parcelable {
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

    public ModuleID27RecordEntity() {}

    protected ModuleID27RecordEntity(Parcel in) {
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleID27RecordEntity> CREATOR = new Parcelable.Creator<ModuleID27RecordEntity>() {
        @Override
        public ModuleID27RecordEntity createFromParcel(Parcel source) {
            return new ModuleID27RecordEntity(source);
        }

        @Override
        public ModuleID27RecordEntity[] newArray(int size) {
            return new ModuleID27RecordEntity[size];
        }
    };

    public static class DataBean extends ModuleIdPicBean {
        private String allow_short;
        private List<String> bill_pay;
        private String checkin_date;
        private String deposit;
        private List<String> facilities;
        private String house_address;
        private String house_type;
        private String lessor;
        private String pay_type;
        private String rent_money;
        private String rent_type;

        public String getAllow_short() {
            return allow_short;
        }

        public void setAllow_short(String pAllow_short) {
            allow_short = pAllow_short;
        }

        public List<String> getBill_pay() {
            return bill_pay;
        }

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
            dest.writeString(this.allow_short);
            dest.writeStringList(this.bill_pay);
            dest.writeString(this.checkin_date);
            dest.writeString(this.deposit);
            dest.writeStringList(this.facilities);
            dest.writeString(this.house_address);
            dest.writeString(this.house_type);
            dest.writeString(this.lessor);
            dest.writeString(this.pay_type);
            dest.writeString(this.rent_money);
            dest.writeString(this.rent_type);
        }

        protected DataBean(Parcel in) {
            super(in);
            this.allow_short = in.readString();
            this.bill_pay = in.createStringArrayList();
            this.checkin_date = in.readString();
            this.deposit = in.readString();
            this.facilities = in.createStringArrayList();
            this.house_address = in.readString();
            this.house_type = in.readString();
            this.lessor = in.readString();
            this.pay_type = in.readString();
            this.rent_money = in.readString();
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
