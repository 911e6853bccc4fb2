package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The detail of a module 21 post: the same fields as module 19, so its data is a
 * ModuleID19RecordEntity.DataBean. Nothing parcels a module 21 record, so it has no CREATOR of
 * its own.
 */
public class ModuleID21RecordEntity extends ModuleID19RecordEntity {
}
