/*
 * Turns the outcome of a call with no result into a channel reply, sending either the shared
 * wrapped list or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$36 implements FLTMapInterfaces.Result<Void> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$36(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(Void result) {
    // Null goes in at index 0, so any items already in wrapped move one place to the right.
    wrapped.add(0, null);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
