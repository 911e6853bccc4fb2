package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The answer to an avatar upload. data : {"avatar":"http://.."}
 */
public class AvatarEntity extends ResultSingle<AvatarEntity.DataBean> {

    public static class DataBean {
        /**
         * There is no setter: only deserialising the reply fills this, and it stays null when
         * "avatar" is absent.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
