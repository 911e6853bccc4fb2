package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A second-level category, {"id":"..","cat_name":"..","module_id":".."}; module_id picks the
 * form and detail layout.
 */
public class ClassifyBean implements Parcelable {
    private String id;
    private String pid;
    private String module_id;
    private String cat_name;

    public ClassifyBean(String pId, String pPid, String pModule_id, String pCat_name) {
        id = pId;
        pid = pPid;
        module_id = pModule_id;
        cat_name = pCat_name;
    }

    public String getId() {
        return id;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(module_id);
        dest.writeString(cat_name);
    }

    /**
     * Reads in the order writeToParcel writes: id, pid, module_id, cat_name.
     */
    protected ClassifyBean(Parcel in) {
        id = in.readString();
        pid = in.readString();
        module_id = in.readString();
        cat_name = in.readString();
    }

    public static final Parcelable.Creator<ClassifyBean> CREATOR = new Parcelable.Creator<ClassifyBean>() {
        @Override
        public ClassifyBean createFromParcel(Parcel source) {
            return new ClassifyBean(source);
        }

        @Override
        public ClassifyBean[] newArray(int size) {
            return new ClassifyBean[size];
        }
    };
}
