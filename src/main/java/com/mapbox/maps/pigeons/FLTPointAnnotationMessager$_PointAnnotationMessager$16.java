/*
 * Answers a call with no return value over a Flutter message reply, sending the caller's list or
 * the list wrapError makes.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;

class FLTPointAnnotationMessager$_PointAnnotationMessager$16
    implements FLTPointAnnotationMessager.Result<Void> {
  public final ArrayList wrapped;
  public final Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTPointAnnotationMessager.wrapError(error);
    reply.reply(wrappedError);
  }

  @Override
  public void success(Void result) {
    // Null stands in at index 0 so the reply shape matches calls that return a value.
    wrapped.add(0, null);
    reply.reply(wrapped);
  }

  public FLTPointAnnotationMessager$_PointAnnotationMessager$16(ArrayList wrapped, Reply reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }
}
