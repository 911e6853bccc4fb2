package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * One popular city of PopularCityListEntity, {"id":"..","name":".."}: the same fields as CityBean.
 */
public class PopularCityBean extends CityBean {
}
