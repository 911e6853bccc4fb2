package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * One city of an alphabetical group in PopularCityListEntity: {"id":"..","name":".."}.
 */
public class CityBean {
    /**
     * The id arrives as a string, like the city ids "101", "601" and "701" in ApiConfig.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
