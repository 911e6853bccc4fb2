/*
 * Answers a channel message once a call with no result ends, replying with wrapped on success or
 * with an error list on failure.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$38 implements FLTMapInterfaces.Result<Void> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$38(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(Void result) {
    wrapped.add(0, null);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    // The failure path leaves wrapped untouched and replies with whatever list wrapError builds
    // from the throwable.
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
