package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * An envelope whose data is one value of type T; a subclass fixes T, so Gson reads data as that
 * type.
 */
public class ResultSingle<T> extends Result {
    /**
     * This is null when the response has no data key or its data is JSON null.
     */
    private T data;

    public T getData() {
        return data;
    }
}
