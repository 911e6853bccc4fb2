/*
 * Wraps the static ClassifyDetailFragment.onClickFourth as an RxJava Func1 that holds the view
 * given to create and returns whatever that method returns for each Void value.
 */
package com.quaralin.ybirdsclient.fragment;

import android.view.View;

import rx.functions.Func1;

final class ClassifyDetailFragmentClickAction4 implements Func1 {
  private final View view;

  private ClassifyDetailFragmentClickAction4(View view) {
    this.view = view;
  }

  public static Func1 create(View view) {
    return new ClassifyDetailFragmentClickAction4(view);
  }

  @Override
  public Object call(Object value) {
    return ClassifyDetailFragment.onClickFourth(view, (Void) value);
  }
}
