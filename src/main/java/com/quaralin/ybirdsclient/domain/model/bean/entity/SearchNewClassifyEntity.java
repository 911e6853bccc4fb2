package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of classified posts found; a row keys: id, module_id, title, cat_name, create_time (a number).
 */
public class SearchNewClassifyEntity extends ResultDataInnerArray<SearchNewClassifyEntity.ListBean> {

    /**
     * create_time is kept as a String even though the JSON sends a number. Gson's String reading
     * accepts a number token and keeps its text.
     */
    public static class ListBean {
        private String id;
        private String module_id;
        private String title;
        private String cat_name;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getModule_id() {
            return module_id;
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
