/*
 * Fills an AlbumViewHolder's four view fields from its item view and routes clicks on the picture
 * container to the holder's onClick through a debouncing listener. The constructor does all the
 * wiring. unbind reverses it by nulling the fields, detaching the click listener and dropping the
 * target, and it can succeed only once.
 */
package com.quaralin.ybirdsclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class AlbumFragment$AlbumAdapter$AlbumViewHolder_ViewBinding<T extends AlbumFragment.AlbumAdapter.AlbumViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind detaches the click listener from the same view it was attached to.
   */
  private View view2131624525;

  public AlbumFragment$AlbumAdapter$AlbumViewHolder_ViewBinding(final T target, Finder pFinder, Object pSource) {
    this.target = target;

    View view;
    target.mImgElement = pFinder.findRequiredViewAsType(pSource, R.id.img_element_pic, "field 'mImgElement'", ImageView.class);
    target.mImgSucceed = pFinder.findRequiredViewAsType(pSource, R.id.img_upload_succeed, "field 'mImgSucceed'", ImageView.class);
    target.mImgFailure = pFinder.findRequiredViewAsType(pSource, R.id.img_upload_failure, "field 'mImgFailure'", ImageView.class);
    target.mProgress = pFinder.findRequiredViewAsType(pSource, R.id.tv_progress, "field 'mProgress'", TextView.class);
    view = pFinder.findRequiredView(pSource, R.id.pic_container, "method 'onClick'");
    view2131624525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgElement = null;
    target.mImgSucceed = null;
    target.mImgFailure = null;
    target.mProgress = null;

    view2131624525.setOnClickListener(null);
    view2131624525 = null;

    this.target = null;
  }
}
