/*
 * Models the reply to a registration, whose data carries a refresh token, the user id and the
 * nickname. DataBean exposes getters only, so code outside can read these values but not change
 * them.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The answer to a registration. data : {"refreshToken":"..","userId":"..","nickname":".."}
 */
public class ReceiptShortInfoEntity extends ResultSingle<ReceiptShortInfoEntity.DataBean> {

    public static class DataBean {
        private String refreshToken;
        private String userId;
        private String nickname;

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
