package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the community posts the user saved or wrote; a row keys: id, title, cat_name,
 * city_name, create_time (a number), verify ("1" when approved).
 */
public class CollPostCommunityEntity extends ResultDataInnerArray<CollPostCommunityEntity.ListBean> {

    /**
     * This is CollPostClassifyEntity's row without module_id and cat_top_name. verify is checked
     * as text against "1", and create_time is parsed before use as a number.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String cat_name;
        private String city_name;
        private String create_time;
        private String verify;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getVerify() {
            return verify;
        }
    }
}
