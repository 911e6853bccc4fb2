/*
 * Models the popular city response: a list of hot cities plus cities grouped under index letters,
 * with data typed through ResultSingle's generic parameter.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import java.util.List;

/**
 * data : {"hotCitys":[PopularCityBean],"cityList":[{"letter":"A","lists":[CityBean]}]}
 */
public class PopularCityListEntity extends ResultSingle<PopularCityListEntity.DataBean> {

    public static class DataBean {
        private List<PopularCityBean> hotCitys;
        private List<CityListBean> cityList;

        public List<PopularCityBean> getHotCitys() {
            return hotCitys;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        /**
         * Holds one letter heading and the CityBean rows under it; nothing here sorts the rows or
         * checks that each city's name starts with the letter.
         */
        public static class CityListBean {
            private String letter;
            private List<CityBean> lists;

            public String getLetter() {
                return letter;
            }

            public List<CityBean> getLists() {
                return lists;
            }
        }
    }
}
