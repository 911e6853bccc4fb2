package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 27 post: the same fields as module 5, so its data is a
 * ModuleID5RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID27RecordEntity extends ModuleID5RecordEntity {

    public ModuleID27RecordEntity() {}

    protected ModuleID27RecordEntity(Parcel in) {
        // The parent constructor reads the whole record. This class adds no fields of its own, so
        // nothing follows.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID27RecordEntity, not as the parent type.
     */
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
}
