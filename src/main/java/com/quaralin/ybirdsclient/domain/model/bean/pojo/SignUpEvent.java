/*
 * Wraps an action string and posts it as a sticky EventBus event, so a subscriber that registers
 * later still receives the latest one. The Intent overload forwards only the actions click_sign_up
 * and detach. The String overload forwards any non-empty action.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.content.Intent;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class SignUpEvent {

    public String mAction;

    public SignUpEvent(String pAction) {
        mAction = pAction;
    }

    public static void postSignUpEvent(Intent pIntent) {
        String nAction = pIntent.getAction();
        // A null or empty action posts nothing.
        if (!TextUtils.isEmpty(nAction)) {
            switch (nAction) {
                case "click_sign_up":
                    EventBus.getDefault().postSticky(new SignUpEvent("click_sign_up"));
                    break;
                case "detach":
                    EventBus.getDefault().postSticky(new SignUpEvent("detach"));
                    break;
                default:
                    break;
            }
        }
    }

    public static void postSignUpEvent(String pAction) {
        if (!TextUtils.isEmpty(pAction)) {
            EventBus.getDefault().postSticky(new SignUpEvent(pAction));
        }
    }

}
