/*
 * Wraps ClassifyDetailFragment.onClickFifth as an RxJava Action1, keeping the fragment and popup
 * window given to create and forwarding each emitted value to it cast to Void.
 */
package com.quaralin.ybirdsclient.fragment;

import com.example.zhouwei.library.CustomPopWindow;

import rx.functions.Action1;

final class ClassifyDetailFragmentClickAction6 implements Action1 {
  private final ClassifyDetailFragment fragment;

  private final CustomPopWindow window;

  private ClassifyDetailFragmentClickAction6(ClassifyDetailFragment fragment,
      CustomPopWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static Action1 create(ClassifyDetailFragment fragment, CustomPopWindow window) {
    return new ClassifyDetailFragmentClickAction6(fragment, window);
  }

  @Override
  public void call(Object value) {
    // A value that is neither null nor a Void makes this cast throw ClassCastException.
    fragment.onClickFifth(window, (Void) value);
  }
}
