/*
 * Wraps a single action string, set at construction, as an event object.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

public class UpdateEvent {

    public String mAction;

    public UpdateEvent(String action) {
        mAction = action;
    }

}
