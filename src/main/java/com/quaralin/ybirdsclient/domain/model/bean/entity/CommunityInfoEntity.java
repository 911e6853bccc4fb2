package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the latest community posts. data :
 * {"lists":[{"id":"..","title":".."}],"totalRows":"n"}
 */
public class CommunityInfoEntity extends ResultSingle<CommunityInfoEntity.DataBean> {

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
