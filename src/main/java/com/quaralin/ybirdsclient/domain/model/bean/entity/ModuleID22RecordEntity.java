package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The detail of a module 22 post: the same fields as module 20, so its data is a
 * ModuleID20RecordEntity.DataBean. Nothing parcels a module 22 record, so it has no CREATOR of
 * its own.
 */
public class ModuleID22RecordEntity extends ModuleID20RecordEntity {
}
