/*
 * Turns a Boolean outcome into a channel reply, sending either the shared wrapped list headed by
 * the result or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$37 implements FLTMapInterfaces.Result<Boolean> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$37(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(Boolean result) {
    // Index 0 takes the result as given, even when it is null, and earlier items in wrapped shift
    // right.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
