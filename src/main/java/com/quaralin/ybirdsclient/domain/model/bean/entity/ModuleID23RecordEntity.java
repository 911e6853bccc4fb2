package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 23 post: the same fields as module 1, so its data is a
 * ModuleID1RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID23RecordEntity extends ModuleID1RecordEntity {

    public ModuleID23RecordEntity() {}

    protected ModuleID23RecordEntity(Parcel in) {
        // The parent reads data. This class adds no fields, so the parcel layout is the parent's.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID23RecordEntity, not as the parent type.
     */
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
}
