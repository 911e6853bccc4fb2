package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The detail of a module 26 post: the same fields as module 4, so its data is a
 * ModuleID4RecordEntity.DataBean. Its own CREATOR gives a parcelled record back as this type.
 */
public class ModuleID26RecordEntity extends ModuleID4RecordEntity {

    public ModuleID26RecordEntity() {}

    protected ModuleID26RecordEntity(Parcel in) {
        // The parent constructor reads the whole record. This class adds no fields of its own, so
        // nothing follows.
        super(in);
    }

    /**
     * Returns a record read by class name as ModuleID26RecordEntity, not as the parent type.
     */
    public static final Parcelable.Creator<ModuleID26RecordEntity> CREATOR = new Parcelable.Creator<ModuleID26RecordEntity>() {
        @Override
        public ModuleID26RecordEntity createFromParcel(Parcel source) {
            return new ModuleID26RecordEntity(source);
        }

        @Override
        public ModuleID26RecordEntity[] newArray(int size) {
            return new ModuleID26RecordEntity[size];
        }
    };
}
