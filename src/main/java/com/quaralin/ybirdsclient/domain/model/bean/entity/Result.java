package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The base of the response envelopes, {"status":"1000","msg":"...","data":...}. The callers read
 * status and msg from the raw JSON, never through an entity, so it holds no field; subclasses add
 * the data field.
 */
public class Result {
}
