package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 29 post: the same fields as module 7, so its data is a
 * ModuleID7RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID29RecordEntity extends ModuleID7RecordEntity {

    public ModuleID29RecordEntity() {}

    protected ModuleID29RecordEntity(Parcel in) {
        // The parent constructor reads the whole record. This class adds no fields of its own, so
        // nothing follows.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID29RecordEntity, not as the parent type.
     */
    public static final Parcelable.Creator<ModuleID29RecordEntity> CREATOR = new Parcelable.Creator<ModuleID29RecordEntity>() {
        @Override
        public ModuleID29RecordEntity createFromParcel(Parcel source) {
            return new ModuleID29RecordEntity(source);
        }

        @Override
        public ModuleID29RecordEntity[] newArray(int size) {
            return new ModuleID29RecordEntity[size];
        }
    };
}
