/*
 * Passes a Boolean result back through a Flutter message reply, placed at the front of the
 * caller's list, or sends the list wrapError builds.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;

class FLTPointAnnotationMessager$_PointAnnotationMessager$25
    implements FLTPointAnnotationMessager.Result<Boolean> {
  public final ArrayList wrapped;
  public final Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTPointAnnotationMessager.wrapError(error);
    reply.reply(wrappedError);
  }

  @Override
  public void success(Boolean result) {
    // The value goes to index 0 and any existing entries move right by one.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  public FLTPointAnnotationMessager$_PointAnnotationMessager$25(ArrayList wrapped, Reply reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }
}
