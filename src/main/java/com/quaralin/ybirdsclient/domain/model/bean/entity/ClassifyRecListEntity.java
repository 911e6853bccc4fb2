package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * A page of recommended classified posts; a row keys: id, module_id, title, app_is_top ("1" shows
 * it on top), telephone, create_time (a number), user_name, class_name, thumb and picurl (arrays
 * of urls).
 */
public class ClassifyRecListEntity extends ResultDataInnerArray<ClassifyRecListEntity.ListBean> {

    /**
     * This row matches ClassifyNewOtherListEntity's row without other, coord_x and coord_y.
     */
    public static class ListBean {
        private String id;
        private String module_id;
        private String title;
        private String app_is_top;
        private String telephone;
        private String create_time;
        private String user_name;
        private String class_name;
        private List<String> thumb;
        private List<String> picurl;

        public String getId() {
            return id;
        }

        public String getModule_id() {
            return module_id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_is_top() {
            return app_is_top;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public List<String> getPicurl() {
            return picurl;
        }

        /**
         * Type1 when the row has a picture (thumb, else picurl), Type0 when it has none.
         */
        public Class getTypeClass() {
            // A non-null but empty thumb is taken over picurl, so the row then counts as having no
            // picture.
            List<String> nUrls = thumb != null ? thumb : picurl;
            // A null or empty list gives Type0, and one url or more gives Type1.
            return nUrls == null || nUrls.isEmpty() ? Type0.class : Type1.class;
        }

        /**
         * These are marker classes only, and getTypeClass returns one of them.
         */
        public static class Type0 {
        }

        public static class Type1 {
        }
    }
}
