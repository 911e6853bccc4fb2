/*
 * Binds the album RecyclerView of an AlbumFragment with ButterKnife. The constructor looks the
 * view up by R.id.rv_album_container and stores it in target.mAlbumContainer. unbind clears that
 * field and the target, so a second unbind throws.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class AlbumFragment_ViewBinding<T extends AlbumFragment> implements Unbinder {
  protected T target;

  public AlbumFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAlbumContainer = finder.findRequiredViewAsType(source, R.id.rv_album_container, "field 'mAlbumContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAlbumContainer = null;

    this.target = null;
  }
}
