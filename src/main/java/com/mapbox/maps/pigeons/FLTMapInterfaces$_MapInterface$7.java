/*
 * Turns a feature extension value into a channel reply, sending either the shared wrapped list
 * headed by that value or an error list.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTMapInterfaces$_MapInterface$7 implements FLTMapInterfaces.Result<FLTMapInterfaces.FeatureExtensionValue> {
  public final ArrayList<Object> wrapped;
  public final Reply<List<Object>> reply;

  public FLTMapInterfaces$_MapInterface$7(ArrayList<Object> wrapped, Reply<List<Object>> reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }

  @Override
  public void success(FLTMapInterfaces.FeatureExtensionValue result) {
    wrapped.add(0, result);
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
