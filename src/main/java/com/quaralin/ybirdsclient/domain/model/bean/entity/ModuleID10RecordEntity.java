/*
 * Models a server reply for one module record: a status string, a message and a data object. The
 * data object adds text fields for area, rent, lease term, parking and similar details. The reply
 * and its data can be written to and rebuilt from a Parcel. The outer object writes its two
 * strings and then hands off to the data object, which first lets its parent write the inherited
 * fields and then appends its own thirteen strings.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleID10RecordEntity implements Parcelable {
    /**
     * status : 200
     * msg : message
     * data : {"module_id":"10","id":"1","user_id":"1","cat_id":"1","title":"标题","pub_from":"1","content":"内容内容","create_time":"2017-06-08 02:32:56","edit_time":"2017-06-08 02:32:59","edit_user_name":"1","country_id":"1","country_name":"1","city_id":"1","city_name":"1","live_time":"1","telephone":"1","email":"1","qq":"1","msn":"1","link_man":"1","coord_x":"1","coord_y":"1"}
     */

    private String   status;
    private String   msg;
    /**
     * May be null when the reply has no data; writeParcelable writes a null marker and
     * readParcelable returns null for it, so null survives the round trip.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.msg);
        // writeParcelable records the concrete class name before the content, so the reader knows
        // to build a DataBean; flags are passed on unchanged.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Public and empty so an instance can be created first and filled through the setters.
     */
    public ModuleID10RecordEntity() {}

    protected ModuleID10RecordEntity(Parcel in) {
        this.status = in.readString();
        this.msg = in.readString();
        // DataBean's class loader is passed so the class name stored by writeParcelable can be
        // resolved. Reading must follow the same status, msg, data order as the write.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Creator for the outer reply, used when the reply itself is read back from a Parcel.
     */
    public static final Parcelable.Creator<ModuleID10RecordEntity> CREATOR = new Parcelable.Creator<ModuleID10RecordEntity>() {
        @Override
        public ModuleID10RecordEntity createFromParcel(Parcel source) {
            return new ModuleID10RecordEntity(source);
        }

        @Override
        public ModuleID10RecordEntity[] newArray(int size) {
            return new ModuleID10RecordEntity[size];
        }
    };

    /**
     * Adds thirteen string fields to those inherited from ModuleIdPicBean. Its parcel layout is
     * whatever the parent writes, followed by these fields.
     */
    public static class DataBean extends ModuleIdPicBean {
        /**
         * 上午9点到下午9点
         * "area": "50",    面积
         *
         "nature": "独自",    房屋性质
         "business_type": "美容院",    经营行业
         "business": "测试 ",   营业执照
         "local_tax": "测试",    地方税务
         "annual_rent": "一年600",    年租金
         "year_date": "租两年",    年限
         "accommodation": "有厕所",    住宿情况
         "parking": "50",    停车
         "business_hours": "3",    营业时间
         "paraphernalia": "有桌椅",    附属设施
         "all_money": "200",    总直
         "total_area": "45",    总面积
         */

        private String area;
        private String nature;
        private String business_type;
        private String business;
        private String local_tax;
        private String annual_rent;
        private String year_date;
        private String accommodation;
        private String parking;
        private String business_hours;
        private String paraphernalia;
        /**
         * Money and area values such as all_money 200 or total_area 45 are kept as text. Nothing
         * here parses or checks them, so any string, including an empty one, is stored as given.
         */
        private String all_money;
        private String total_area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getLocal_tax() {
            return local_tax;
        }

        public void setLocal_tax(String local_tax) {
            this.local_tax = local_tax;
        }

        public String getAnnual_rent() {
            return annual_rent;
        }

        public void setAnnual_rent(String annual_rent) {
            this.annual_rent = annual_rent;
        }

        public String getYear_date() {
            return year_date;
        }

        public void setYear_date(String year_date) {
            this.year_date = year_date;
        }

        public String getAccommodation() {
            return accommodation;
        }

        public void setAccommodation(String accommodation) {
            this.accommodation = accommodation;
        }

        public String getParking() {
            return parking;
        }

        public void setParking(String parking) {
            this.parking = parking;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        public String getParaphernalia() {
            return paraphernalia;
        }

        public void setParaphernalia(String paraphernalia) {
            this.paraphernalia = paraphernalia;
        }

        public String getAll_money() {
            return all_money;
        }

        public void setAll_money(String all_money) {
            this.all_money = all_money;
        }

        public String getTotal_area() {
            return total_area;
        }

        public void setTotal_area(String total_area) {
            this.total_area = total_area;
        }

        /**
         * Leaves all thirteen fields declared here null, ready for the setters.
         */
        public DataBean() {}

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields must go first because the Parcel constructor calls super(in)
            // before reading these. Writing them later would misalign every read.
            super.writeToParcel(dest, flags);
            dest.writeString(this.area);
            dest.writeString(this.nature);
            dest.writeString(this.business_type);
            dest.writeString(this.business);
            dest.writeString(this.local_tax);
            dest.writeString(this.annual_rent);
            dest.writeString(this.year_date);
            dest.writeString(this.accommodation);
            dest.writeString(this.parking);
            dest.writeString(this.business_hours);
            dest.writeString(this.paraphernalia);
            dest.writeString(this.all_money);
            dest.writeString(this.total_area);
        }

        protected DataBean(Parcel in) {
            // Consumes the parent's part of the parcel, then reads the thirteen strings in the
            // exact order writeToParcel wrote them.
            super(in);
            this.area = in.readString();
            this.nature = in.readString();
            this.business_type = in.readString();
            this.business = in.readString();
            this.local_tax = in.readString();
            this.annual_rent = in.readString();
            this.year_date = in.readString();
            this.accommodation = in.readString();
            this.parking = in.readString();
            this.business_hours = in.readString();
            this.paraphernalia = in.readString();
            this.all_money = in.readString();
            this.total_area = in.readString();
        }

        /**
         * Declared on DataBean itself, so unparcelling by class name yields a DataBean with its
         * own fields rather than an instance of the parent type.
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
