package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * A page of recommended or latest community posts; a row keys: id, title, name (the column),
 * pub_user_name, create_time (a number), comments, zan, thumb and picUrl (arrays of urls).
 */
public class ColumnRecNewEntity extends ResultDataInnerArray<ColumnRecNewEntity.ListBean> {

    /**
     * This matches ColumnContentOtherEntity's row without app_is_top. The picture field here is
     * spelled picUrl, not picurl as in the other entities.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String name;
        private String pub_user_name;
        private String create_time;
        private String comments;
        private String zan;
        private List<String> thumb;
        private List<String> picUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getPub_user_name() {
            return pub_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getComments() {
            return comments;
        }

        public String getZan() {
            return zan;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }

        /**
         * The provider class by picture count (thumb, else picUrl): none, one, two, three or more.
         */
        public Class getTypeClass() {
            // An empty but non-null thumb wins over picUrl, which gives Type0.
            List<String> nUrls = thumb != null ? thumb : picUrl;
            int nCount = nUrls == null ? 0 : nUrls.size();
            // Counts above two collapse into Type3. For example, 1 gives Type1 and 4 gives Type3.
            return nCount == 0 ? Type0.class : nCount == 1 ? Type1.class : nCount == 2 ? Type2.class : Type3.class;
        }
    }

    public static class Type0 {
    }

    public static class Type1 {
    }

    public static class Type2 {
    }

    public static class Type3 {
    }
}
