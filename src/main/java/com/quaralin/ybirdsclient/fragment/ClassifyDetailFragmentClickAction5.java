/*
 * Wraps ClassifyDetailFragment.onClickBoolean as an RxJava Action1, keeping the fragment and popup
 * window given to create and forwarding each emitted value to it cast to Boolean.
 */
package com.quaralin.ybirdsclient.fragment;

import com.example.zhouwei.library.CustomPopWindow;

import rx.functions.Action1;

final class ClassifyDetailFragmentClickAction5 implements Action1 {
  private final ClassifyDetailFragment fragment;

  private final CustomPopWindow window;

  private ClassifyDetailFragmentClickAction5(ClassifyDetailFragment fragment,
      CustomPopWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static Action1 create(ClassifyDetailFragment fragment, CustomPopWindow window) {
    return new ClassifyDetailFragmentClickAction5(fragment, window);
  }

  @Override
  public void call(Object value) {
    // Unlike the other click actions, this cast expects a Boolean, so a null or Boolean value
    // works and any other type throws.
    fragment.onClickBoolean(window, (Boolean) value);
  }
}
