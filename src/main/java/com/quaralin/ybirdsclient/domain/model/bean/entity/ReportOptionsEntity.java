package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * Holds the type of one report reason, {"id":"..","content":"..","status":false}; status marks
 * the chosen one.
 */
public class ReportOptionsEntity {

    /**
     * status is a primitive boolean, so a missing key reads as false, the same as not chosen.
     */
    public static class OptionsItem {
        private String id;
        private String content;
        private boolean status;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
