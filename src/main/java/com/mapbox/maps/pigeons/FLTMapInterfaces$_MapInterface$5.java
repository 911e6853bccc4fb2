/*
 * Turns a list of queried features into a channel reply, sending either the shared wrapped list
 * headed by that list or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$_MapInterface$5 implements FLTMapInterfaces.Result<List<FLTMapInterfaces.QueriedFeature>> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$_MapInterface$5(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(List<FLTMapInterfaces.QueriedFeature> result) {
    // The feature list is nested as a single element at index 0, not spread out, and earlier items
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
