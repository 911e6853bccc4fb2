/*
 * Extends Result with a typed list payload, stored in a field named data and exposed through
 * getDataArray and setDataArray.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

public class ResultArray<T> extends Result {
    private List<T> data;

    public List<T> getDataArray() {
        return data;
    }

    public void setDataArray(List<T> dataArray) {
        data = dataArray;
    }
}
