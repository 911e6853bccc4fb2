/*
 * Wraps ClassifyDetailFragment.onClickFirst as an RxJava Action1, keeping the fragment and popup
 * window given to create and forwarding each emitted value to it cast to Void.
 */
package com.quaralin.ybirdsclient.fragment;

import com.example.zhouwei.library.CustomPopWindow;

import rx.functions.Action1;

final class ClassifyDetailFragmentClickAction1 implements Action1 {
  private final ClassifyDetailFragment fragment;

  private final CustomPopWindow window;

  private ClassifyDetailFragmentClickAction1(ClassifyDetailFragment fragment,
      CustomPopWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static Action1 create(ClassifyDetailFragment fragment, CustomPopWindow window) {
    return new ClassifyDetailFragmentClickAction1(fragment, window);
  }

  @Override
  public void call(Object value) {
    // A value that is neither null nor a Void makes this cast throw ClassCastException.
    fragment.onClickFirst(window, (Void) value);
  }
}
