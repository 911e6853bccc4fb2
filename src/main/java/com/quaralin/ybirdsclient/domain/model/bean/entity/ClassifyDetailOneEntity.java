/*
 * Maps one page of a category's posts that have no pictures; ListsBean types the rows of lists,
 * and the other page fields come from ResultDataInnerArray.DataBean.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of posts of a category without pictures. data : {"lists":[{"id":"..","title":"..","coord_
 * x":"..","coord_y":"..","distance":0.0}],"totalRows":"n"}, coord_x and coord_y are "" or numbers.
 */
public class ClassifyDetailOneEntity extends ResultSingle<ClassifyDetailOneEntity.DataBean> {

    /**
     * The type argument ties the inherited list to ListsBean, so each row comes back as this type.
     */
    public static class DataBean extends ResultDataInnerArray.DataBean<DataBean.ListsBean> {

        public static class ListsBean {
            private String id;
            private String title;
            private String coord_x;
            private String coord_y;
            /**
             * A primitive, so a row without distance reads 0.0; coord_x and coord_y stay strings,
             * and an empty one has to be checked before it is parsed as a number.
             */
            private double distance;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoord_x() {
                return coord_x;
            }

            public String getCoord_y() {
                return coord_y;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
