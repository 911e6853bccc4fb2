package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * A page of the community posts the user saved or wrote. The rows have the same fields as CommunityListEntity's, id and title, so its
 * DataBean.ListsBean is CommunityListEntity's.
 */
public class CollectionPostCommunityEntity extends CommunityListEntity {
}
