package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * The cities of one country. data : [{"id":"..","name":"..","en":".."}], name is the display
 * name and en the English name.
 */
public class CountryCityListEntity extends ResultSingle<List<CountryCityListEntity.DataBean>> {

    /**
     * One city. Show name to the user, and use en where the English name is needed.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String en;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEn() {
            return en;
        }
    }
}
