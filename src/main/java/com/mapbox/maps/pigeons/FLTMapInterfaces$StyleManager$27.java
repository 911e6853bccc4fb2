/*
 * Answers a Flutter channel message when a list of StyleObjectInfo arrives. On success the list is
 * placed whole at the front of the captured list, which is then sent; on error wrapError's list is
 * sent instead.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$27 implements FLTMapInterfaces.Result<List<FLTMapInterfaces.StyleObjectInfo>> {
    public final ArrayList val$wrapped;
    public final Reply val$reply;

    public FLTMapInterfaces$StyleManager$27(ArrayList arrayList, Reply reply) {
        this.val$wrapped = arrayList;
        this.val$reply = reply;
    }

    @Override
    public void error(Throwable error) {
        ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
        this.val$reply.reply(wrappedError);
    }

    @Override
    public void success(List<FLTMapInterfaces.StyleObjectInfo> result) {
        // The result list is stored as one nested element at index 0, so an empty captured list
        // becomes [result].
        this.val$wrapped.add(0, result);
        this.val$reply.reply(this.val$wrapped);
    }
}
