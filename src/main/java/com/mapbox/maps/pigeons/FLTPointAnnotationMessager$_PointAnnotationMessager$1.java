/*
 * Sends the outcome of a call that yields a PointAnnotation back through a Flutter message reply,
 * either as the caller's list or as the list wrapError builds.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;

class FLTPointAnnotationMessager$_PointAnnotationMessager$1
    implements FLTPointAnnotationMessager.Result<FLTPointAnnotationMessager.PointAnnotation> {
  public final ArrayList wrapped;
  public final Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTPointAnnotationMessager.wrapError(error);
    reply.reply(wrappedError);
  }

  @Override
  public void success(FLTPointAnnotationMessager.PointAnnotation result) {
    // Index 0 is the result slot; add shifts any entries already in the list one place right.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  /**
   * Keeps references to the caller's list and reply, so the list sent later is that same object.
   */
  public FLTPointAnnotationMessager$_PointAnnotationMessager$1(ArrayList wrapped, Reply reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }
}
