package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The detail of a module 38 post: the same fields as module 16, so its data is a
 * ModuleID16RecordEntity.DataBean. Nothing parcels a module 38 record, so it has no CREATOR of
 * its own.
 */
public class ModuleID38RecordEntity extends ModuleID16RecordEntity {
}
