/*
 * Models one page of saved or written classified posts: ResultSingle carries a DataBean, and
 * DataBean names ListsBean as the row type of ResultDataInnerArray.DataBean, so each row comes
 * back as three getter-only strings.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the classified posts the user saved or wrote. data :
 * {"lists":[{"id":"..","module_id":"..","cat_name":".."}],"totalRows":"n"}
 */
public class CollectionPostClassifyEntity extends ResultSingle<CollectionPostClassifyEntity.DataBean> {

    public static class DataBean extends ResultDataInnerArray.DataBean<DataBean.ListsBean> {

        public static class ListsBean {
            private String id;
            private String module_id;
            private String cat_name;

            public String getId() {
                return id;
            }

            public String getModule_id() {
                return module_id;
            }

            public String getCat_name() {
                return cat_name;
            }
        }
    }
}
