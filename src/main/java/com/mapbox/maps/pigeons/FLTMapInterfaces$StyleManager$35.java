/*
 * Answers a Flutter channel message when a call with no result finishes. On success it replies
 * with the captured list headed by null; on error it replies with wrapError's list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;

class FLTMapInterfaces$StyleManager$35 implements FLTMapInterfaces.Result<Void> {
    public final ArrayList val$wrapped;
    public final Reply val$reply;

    public FLTMapInterfaces$StyleManager$35(ArrayList arrayList, Reply reply) {
        this.val$wrapped = arrayList;
        this.val$reply = reply;
    }

    @Override
    public void error(Throwable error) {
        ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
        this.val$reply.reply(wrappedError);
    }

    @Override
    public void success(Void result) {
        // With no value to send, null still takes index 0; an empty list becomes [null].
        this.val$wrapped.add(0, null);
        this.val$reply.reply(this.val$wrapped);
    }
}
