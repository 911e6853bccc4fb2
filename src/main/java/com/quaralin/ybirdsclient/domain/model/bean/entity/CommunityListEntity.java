/*
 * Models a page of community posts as ResultSingle of DataBean with ListsBean rows;
 * CommunityInfoEntity and CollectionPostCommunityEntity extend it unchanged, so any field added to
 * ListsBean appears in both.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the community posts of a column. data :
 * {"lists":[{"id":"..","title":".."}],"totalRows":"n"}
 */
public class CommunityListEntity extends ResultSingle<CommunityListEntity.DataBean> {

    public static class DataBean extends ResultDataInnerArray.DataBean<DataBean.ListsBean> {

        public static class ListsBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
