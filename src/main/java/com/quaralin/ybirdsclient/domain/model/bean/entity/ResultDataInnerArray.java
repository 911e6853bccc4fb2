/*
 * Types a paged list reply. DataBean<T> holds one page of rows of type T and the total count,
 * which is kept as a string, so callers must parse totalRows themselves.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * A paged list: {"data":{"lists":[...],"totalRows":"n"}}. totalRows is a decimal string.
 */
public class ResultDataInnerArray<T> extends ResultSingle<ResultDataInnerArray.DataBean<T>> {

    public static class DataBean<T> {
        private List<T> lists;
        private String totalRows;

        public List<T> getLists() {
            return lists;
        }

        public String getTotalRows() {
            return totalRows;
        }
    }
}
