package com.quaralin.ybirdsclient.domain.model.bean.pojo;

/**
 * Event object carrying a single boolean flag; the shown code gives it no fixed meaning.
 */
public class EntranceEvent {
    public boolean mFlag;

    public EntranceEvent(boolean pFlag) {
        mFlag = pFlag;
    }
}
