package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * Holds the type of one popular city, {"en":".."}; en is its English name.
 */
public class HotAllCityEntity {

    public static class Data {

        /**
         * It is nested twice only for the type, and en is the only field mapped.
         */
        public static class HotCitys {
            private String en;

            public String getEn() {
                return en;
            }
        }
    }
}
