/*
 * Passes a list of Double values back through a Flutter message reply, or the wrapError list if
 * the call fails.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTPointAnnotationMessager$_PointAnnotationMessager$23
    implements FLTPointAnnotationMessager.Result<List<Double>> {
  public final ArrayList wrapped;
  public final Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTPointAnnotationMessager.wrapError(error);
    reply.reply(wrappedError);
  }

  @Override
  public void success(List<Double> result) {
    // The list is added as a single element, so for two values the reply's index 0 holds that
    // two-item list.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  public FLTPointAnnotationMessager$_PointAnnotationMessager$23(ArrayList wrapped, Reply reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }
}
