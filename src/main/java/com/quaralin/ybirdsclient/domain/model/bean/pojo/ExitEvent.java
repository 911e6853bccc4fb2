package com.quaralin.ybirdsclient.domain.model.bean.pojo;

/**
 * Event object carrying an action string, which may be null.
 */
public class ExitEvent {
    public String mAction;

    public ExitEvent(String pAction) {
        mAction = pAction;
    }
}
