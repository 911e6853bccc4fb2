/*
 * Turns a camera-options outcome into a channel reply, sending either the shared wrapped list
 * headed by that object or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$5 implements FLTMapInterfaces.Result<FLTMapInterfaces.CameraOptions> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$5(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(FLTMapInterfaces.CameraOptions result) {
    // The options object itself sits at index 0, with no conversion here; earlier items in wrapped
    // shift right.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
