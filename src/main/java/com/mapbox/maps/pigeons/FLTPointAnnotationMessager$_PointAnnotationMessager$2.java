/*
 * Passes a list of PointAnnotation results back through a Flutter message reply, or the wrapError
 * list on failure.
 */
package com.mapbox.maps.pigeons;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import java.util.ArrayList;
import java.util.List;

class FLTPointAnnotationMessager$_PointAnnotationMessager$2
    implements FLTPointAnnotationMessager.Result<List<FLTPointAnnotationMessager.PointAnnotation>> {
  public final ArrayList wrapped;
  public final Reply reply;

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrappedError = FLTPointAnnotationMessager.wrapError(error);
    reply.reply(wrappedError);
  }

  @Override
  public void success(List<FLTPointAnnotationMessager.PointAnnotation> result) {
    // The whole list goes in as one element at index 0; for three annotations the reply's first
    // entry is that three-item list, not three separate entries.
    wrapped.add(0, result);
    reply.reply(wrapped);
  }

  public FLTPointAnnotationMessager$_PointAnnotationMessager$2(ArrayList wrapped, Reply reply) {
    this.wrapped = wrapped;
    this.reply = reply;
  }
}
