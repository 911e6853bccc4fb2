package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The detail of a module 44 post: the same fields as module 20, so its data is a
 * ModuleID20RecordEntity.DataBean. Nothing parcels a module 44 record, so it has no CREATOR of
 * its own.
 */
public class ModuleID44RecordEntity extends ModuleID20RecordEntity {
}
