/*
 * Answers a Flutter channel message when an MbxImage result arrives. On success it sends the
 * captured list headed by the image; on error it replies with the list built by wrapError.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;

class FLTMapInterfaces$StyleManager$34 implements FLTMapInterfaces.Result<FLTMapInterfaces.MbxImage> {
    public final ArrayList val$wrapped;
    public final Reply val$reply;

    public FLTMapInterfaces$StyleManager$34(ArrayList arrayList, Reply reply) {
        this.val$wrapped = arrayList;
        this.val$reply = reply;
    }

    @Override
    public void error(Throwable error) {
        ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
        this.val$reply.reply(wrappedError);
    }

    @Override
    public void success(FLTMapInterfaces.MbxImage result) {
        // The image object goes in at index 0 and earlier entries shift right, so an empty list
        // becomes [result].
        this.val$wrapped.add(0, result);
        this.val$reply.reply(this.val$wrapped);
    }
}
