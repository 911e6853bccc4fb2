package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the community posts the user saved or wrote. data :
 * {"lists":[{"id":"..","title":".."}],"totalRows":"n"}
 */
public class CollectionPostCommunityEntity extends ResultSingle<CollectionPostCommunityEntity.DataBean> {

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
