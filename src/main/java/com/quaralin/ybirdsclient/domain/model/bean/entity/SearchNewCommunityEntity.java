package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of community posts found; a row keys: id, title, cat_name, create_time (a number).
 */
public class SearchNewCommunityEntity extends ResultDataInnerArray<SearchNewCommunityEntity.ListBean> {

    /**
     * These are the same row fields as SearchNewClassifyEntity.ListBean without module_id.
     * create_time arrives as a number and is kept as its text.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String cat_name;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
