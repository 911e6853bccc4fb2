package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The daily posting quota of the user. data : {"postNum":5,"postedNum":1}
 */
public class PostNumLimitEntity extends ResultSingle<PostNumLimitEntity.DataBean> {

    /**
     * Both fields are ints, so a key missing from the JSON reads as 0 rather than null.
     */
    public static class DataBean {
        private int postNum;
        private int postedNum;

        public int getPostNum() {
            return postNum;
        }

        public int getPostedNum() {
            return postedNum;
        }
    }
}
