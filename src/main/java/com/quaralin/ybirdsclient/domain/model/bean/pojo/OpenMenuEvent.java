/*
 * Wraps a single public boolean, set at construction, as an event object.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

public class OpenMenuEvent {

    public boolean mIsOpen;

    public OpenMenuEvent(boolean pFlag) {
        mIsOpen = pFlag;
    }

}
