/*
 * Turns a transition-options outcome into a channel reply, sending either the shared wrapped list
 * headed by that object or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$6 implements FLTMapInterfaces.Result<FLTMapInterfaces.TransitionOptions> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$6(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(FLTMapInterfaces.TransitionOptions result) {
    // The options object goes in unchanged at index 0, and any earlier items in wrapped move one
    // place right.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
