package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The detail of a module 36 post: the same fields as module 14, so its data is a
 * ModuleID14RecordEntity.DataBean. Nothing parcels a module 36 record, so it has no CREATOR of
 * its own.
 */
public class ModuleID36RecordEntity extends ModuleID14RecordEntity {
}
