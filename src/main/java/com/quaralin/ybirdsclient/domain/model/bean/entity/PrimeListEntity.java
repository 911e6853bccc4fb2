package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the chosen community posts. The rows have the same fields as CommunityListEntity's, id and title, so its
 * DataBean.ListsBean is CommunityListEntity's.
 */
public class PrimeListEntity extends CommunityListEntity {
}
