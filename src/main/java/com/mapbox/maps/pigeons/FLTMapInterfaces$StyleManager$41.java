/*
 * Turns a String outcome into a channel reply, sending either the shared wrapped list headed by
 * the string or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$StyleManager$41 implements FLTMapInterfaces.Result<String> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$StyleManager$41(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(String result) {
    // A null string is inserted just like any other value, at index 0 ahead of existing items.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTMapInterfaces.wrapError(error);
    reply.reply(wrappedError);
  }
}
