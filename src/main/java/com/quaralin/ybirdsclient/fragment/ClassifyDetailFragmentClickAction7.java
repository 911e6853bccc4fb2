/*
 * Wraps the static ClassifyDetailFragment.onClickSixth as an RxJava Action1; it needs no fragment,
 * so only the popup window given to create is kept, and each emitted value is passed on cast to
 * Void.
 */
package com.quaralin.ybirdsclient.fragment;

import com.example.zhouwei.library.CustomPopWindow;

import rx.functions.Action1;

final class ClassifyDetailFragmentClickAction7 implements Action1 {
  private final CustomPopWindow window;

  private ClassifyDetailFragmentClickAction7(CustomPopWindow window) {
    this.window = window;
  }

  public static Action1 create(CustomPopWindow window) {
    return new ClassifyDetailFragmentClickAction7(window);
  }

  @Override
  public void call(Object value) {
    ClassifyDetailFragment.onClickSixth(window, (Void) value);
  }
}
