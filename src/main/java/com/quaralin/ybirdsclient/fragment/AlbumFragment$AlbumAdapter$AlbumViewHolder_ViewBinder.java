/*
 * Hands ButterKnife the binding for AlbumViewHolder: bind creates the ViewBinding object, which
 * wires the holder's views in its constructor. That object is returned as the Unbinder that later
 * clears them.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumFragment$AlbumAdapter$AlbumViewHolder_ViewBinder implements ViewBinder<AlbumFragment.AlbumAdapter.AlbumViewHolder> {
  @Override
  public Unbinder bind(Finder pFinder, AlbumFragment.AlbumAdapter.AlbumViewHolder pTarget, Object pSource) {
    return new AlbumFragment$AlbumAdapter$AlbumViewHolder_ViewBinding<>(pTarget, pFinder, pSource);
  }
}
