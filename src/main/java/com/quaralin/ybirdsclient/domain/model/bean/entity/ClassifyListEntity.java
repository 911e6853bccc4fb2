/*
 * Models a country's two-level category tree: the envelope's data is a list of top-level DataBean
 * entries, each owning a nested list of ClassifyBean children.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * The classified categories of a country, two levels:
 * data : [{"id":"..","cat_name":"..","lists":[ClassifyBean]}]
 */
public class ClassifyListEntity extends ResultSingle<List<ClassifyListEntity.DataBean>> {

    public static class DataBean {
        private String id;
        private String cat_name;
        private List<ClassifyBean> lists;

        public String getId() {
            return id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<ClassifyBean> getLists() {
            return lists;
        }
    }
}
