/*
 * Hands ButterKnife the binding for AlbumFragment: it creates the fragment's view binding object
 * and returns it as the Unbinder that later clears those bindings.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumFragment_ViewBinder implements ViewBinder<AlbumFragment> {
  @Override
  public Unbinder bind(Finder pFinder, AlbumFragment pTarget, Object pSource) {
    return new AlbumFragment_ViewBinding<>(pTarget, pFinder, pSource);
  }
}
