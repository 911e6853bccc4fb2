package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The short profile a login returns and the app caches.
 * data : {"refreshToken":"..","userId":"..","nickname":"..","avatar":"http://..","flag":"0"}, flag
 * "1" means no nickname yet. The cached copy is read back as ReceiptShortInfoEntity, whose userId
 * the publish forms send as the publisher.
 */
public class UserDigestEntity extends ResultSingle<UserDigestEntity.Profile> {

    /**
     * userId has no getter here, but the field must keep its name. refreshToken, userId and
     * nickname share names with ReceiptShortInfoEntity.DataBean, which reads the cached copy.
     */
    public static class Profile {
        private String refreshToken;
        private String userId;
        private String nickname;
        private String avatar;
        private String flag;

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String pAvatar) {
            avatar = pAvatar;
        }

        /**
         * flag is a String, so test it against "1" as text, not as a number.
         */
        public String getFlag() {
            return flag;
        }
    }
}
