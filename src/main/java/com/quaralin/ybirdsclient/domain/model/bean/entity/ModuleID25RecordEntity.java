package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 25 post: the same fields as module 24, so its data is a
 * ModuleID24RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID25RecordEntity extends ModuleID24RecordEntity {

    public ModuleID25RecordEntity() {}

    protected ModuleID25RecordEntity(Parcel in) {
        // The parent reads data. This class adds no fields, so the parcel layout is the parent's.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID25RecordEntity, not as the parent type.
     */
    public static final Parcelable.Creator<ModuleID25RecordEntity> CREATOR = new Parcelable.Creator<ModuleID25RecordEntity>() {
        @Override
        public ModuleID25RecordEntity createFromParcel(Parcel source) {
            return new ModuleID25RecordEntity(source);
        }

        @Override
        public ModuleID25RecordEntity[] newArray(int size) {
            return new ModuleID25RecordEntity[size];
        }
    };
}
