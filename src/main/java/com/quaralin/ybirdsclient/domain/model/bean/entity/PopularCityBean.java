package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * One popular city of PopularCityListEntity: {"id":"..","name":".."}.
 */
public class PopularCityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
