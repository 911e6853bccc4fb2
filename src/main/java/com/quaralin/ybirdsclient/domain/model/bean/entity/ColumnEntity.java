package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community column, {"id":"..","name":".."}; the answer to SqClass/getList is the envelope with
 * data : [column, ...], read through getDataArray(). selected is kept by the app only.
 */
public class ColumnEntity extends ResultArray<ColumnEntity> implements Parcelable {
    /**
     * This class is both the column and the envelope, so an instance may be a response with id and
     * name unset, or a single column taken from getDataArray().
     */
    private String id;
    private String name;
    private boolean selected;

    public ColumnEntity() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean pSelected) {
        selected = pSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // selected goes as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the order writeToParcel writes: id, name, selected.
     */
    protected ColumnEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ColumnEntity> CREATOR = new Parcelable.Creator<ColumnEntity>() {
        @Override
        public ColumnEntity createFromParcel(Parcel source) {
            return new ColumnEntity(source);
        }

        @Override
        public ColumnEntity[] newArray(int size) {
            return new ColumnEntity[size];
        }
    };
}
