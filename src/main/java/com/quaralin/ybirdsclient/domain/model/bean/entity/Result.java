package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The envelope every response shares: {"status":"1000","msg":"...","data":...}. Subclasses add
 * the data field.
 */
public class Result {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
