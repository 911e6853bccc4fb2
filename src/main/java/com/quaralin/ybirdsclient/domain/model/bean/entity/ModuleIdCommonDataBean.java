/*
 * Holds the fields common to a published record of any module: category and module ids, title,
 * publisher, location, timestamps, contact details, address, content and map coordinates, all as
 * strings. Two local flags tell whether the record was edited and whether it was uploaded. The
 * bean is filled through its setters and can be flattened into a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must stay in step: the two flags come first, then the
 * twenty-six strings in a fixed order.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模型通用数据bean
 */

public class ModuleIdCommonDataBean implements Parcelable {
    private String cat_id;
    private String module_id;
    private String title;
    private String pub_user_id;
    private String pub_user_name;
    private String ip;
    private String country_id;
    private String city_id;
    private String create_time;
    private String edit_time;
    private String edit_user_name;
    private String telephone;
    private String email;
    private String qq;
    private String msn;
    private String link_man;
    private String address;
    private String tempAddress;
    private String id;
    private String pub_from;
    private String live_time;
    private String country_name;
    private String city_name;
    private String content;

    // 做中心坐标
    private String coord_x = "";
    /**
     * Both coordinates start as empty strings rather than null, so a freshly built bean returns
     * empty text from getCoord_x and getCoord_y. The setters and the Parcel constructor can still
     * put null here.
     */
    private String coord_y = "";

    // 标识是否编辑过
    private boolean mIsEdited;
    /**
     * 标识是否上传
     */
    private boolean mIsUpload;

    /**
     * All other strings start null and both flags start false.
     */
    public ModuleIdCommonDataBean() {
    }

    /**
     * Only reflects what setEdited last stored; nothing in this class sets it on its own when a
     * field changes.
     */
    public boolean isEdited() {
        return mIsEdited;
    }

    public void setEdited(boolean pEdited) {
        mIsEdited = pEdited;
    }

    /**
     * Like the edited flag, this changes only through setUpload and the parcel.
     */
    public boolean isUpload() {
        return mIsUpload;
    }

    public void setUpload(boolean pUpload) {
        mIsUpload = pUpload;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String pCat_id) {
        cat_id = pCat_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String pModule_id) {
        module_id = pModule_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getPub_user_id() {
        return pub_user_id;
    }

    public void setPub_user_id(String pPub_user_id) {
        pub_user_id = pPub_user_id;
    }

    public String getPub_user_name() {
        return pub_user_name;
    }

    public void setPub_user_name(String pPub_user_name) {
        pub_user_name = pPub_user_name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String pIp) {
        ip = pIp;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String pCountry_id) {
        country_id = pCountry_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String pCity_id) {
        city_id = pCity_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String pCreate_time) {
        create_time = pCreate_time;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String pEdit_time) {
        edit_time = pEdit_time;
    }

    public String getEdit_user_name() {
        return edit_user_name;
    }

    public void setEdit_user_name(String pEdit_user_name) {
        edit_user_name = pEdit_user_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String pTelephone) {
        telephone = pTelephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String pEmail) {
        email = pEmail;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String pQq) {
        qq = pQq;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String pMsn) {
        msn = pMsn;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String pLink_man) {
        link_man = pLink_man;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String pAddress) {
        address = pAddress;
    }

    public String getTempAddress() {
        return tempAddress;
    }

    public void setTempAddress(String pTempAddress) {
        tempAddress = pTempAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String pId) {
        id = pId;
    }

    public String getPub_from() {
        return pub_from;
    }

    public void setPub_from(String pPub_from) {
        pub_from = pPub_from;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String pLive_time) {
        live_time = pLive_time;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String pCountry_name) {
        country_name = pCountry_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String pCity_name) {
        city_name = pCity_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String pContent) {
        content = pContent;
    }

    public String getCoord_x() {
        return coord_x;
    }

    /**
     * Accepts any string, including null, with no check that it holds a number.
     */
    public void setCoord_x(String pCoord_x) {
        coord_x = pCoord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public void setCoord_y(String pCoord_y) {
        coord_y = pCoord_y;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only bytes and strings, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsEdited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUpload ? (byte) 1 : (byte) 0);
        // Strings follow the flags in a fixed order. To add a field, insert the matching write
        // here and the matching read in the constructor at the same position, or every later value
        // lands in the wrong field.
        dest.writeString(this.cat_id);
        dest.writeString(this.module_id);
        dest.writeString(this.title);
        dest.writeString(this.pub_user_id);
        dest.writeString(this.pub_user_name);
        dest.writeString(this.ip);
        dest.writeString(this.country_id);
        dest.writeString(this.city_id);
        dest.writeString(this.create_time);
        dest.writeString(this.edit_time);
        dest.writeString(this.edit_user_name);
        dest.writeString(this.telephone);
        dest.writeString(this.email);
        dest.writeString(this.qq);
        dest.writeString(this.msn);
        dest.writeString(this.link_man);
        dest.writeString(this.address);
        dest.writeString(this.tempAddress);
        dest.writeString(this.id);
        dest.writeString(this.pub_from);
        dest.writeString(this.live_time);
        dest.writeString(this.country_name);
        dest.writeString(this.city_name);
        dest.writeString(this.content);
        dest.writeString(this.coord_x);
        dest.writeString(this.coord_y);
    }

    /**
     * Protected, so only the CREATOR, this package and subclasses can call it.
     */
    protected ModuleIdCommonDataBean(Parcel in) {
        // Any non-zero byte counts as true, so a stored 1 comes back as true and 0 as false.
        this.mIsEdited = in.readByte() != 0;
        this.mIsUpload = in.readByte() != 0;
        this.cat_id = in.readString();
        this.module_id = in.readString();
        this.title = in.readString();
        this.pub_user_id = in.readString();
        this.pub_user_name = in.readString();
        this.ip = in.readString();
        this.country_id = in.readString();
        this.city_id = in.readString();
        this.create_time = in.readString();
        this.edit_time = in.readString();
        this.edit_user_name = in.readString();
        this.telephone = in.readString();
        this.email = in.readString();
        this.qq = in.readString();
        this.msn = in.readString();
        this.link_man = in.readString();
        this.address = in.readString();
        this.tempAddress = in.readString();
        this.id = in.readString();
        this.pub_from = in.readString();
        this.live_time = in.readString();
        this.country_name = in.readString();
        this.city_name = in.readString();
        this.content = in.readString();
        // The value read replaces the empty-string default, so a coordinate written as null comes
        // back null, not empty.
        this.coord_x = in.readString();
        this.coord_y = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the bean and arrays of it from
     * a Parcel.
     */
    public static final Parcelable.Creator<ModuleIdCommonDataBean> CREATOR = new Parcelable.Creator<ModuleIdCommonDataBean>() {
        @Override
        public ModuleIdCommonDataBean createFromParcel(Parcel source) {
            return new ModuleIdCommonDataBean(source);
        }

        @Override
        public ModuleIdCommonDataBean[] newArray(int size) {
            return new ModuleIdCommonDataBean[size];
        }
    };
}
