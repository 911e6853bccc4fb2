package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 28 post: the same fields as module 6, so its data is a
 * ModuleID6RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID28RecordEntity extends ModuleID6RecordEntity {

    public ModuleID28RecordEntity() {}

    protected ModuleID28RecordEntity(Parcel in) {
        // The parent constructor reads the whole record. This class adds no fields of its own, so
        // nothing follows.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID28RecordEntity, not as the parent type.
     */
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
}
