/*
 * Finds the detail fragment's views inside source by resource id and stores them on the fragment's
 * fields: the content and toolbar layouts, the back, title and more controls, and the publishing
 * user's name and live time. The constructor binds them all at once, and unbind sets them back to
 * null; a second unbind throws because the target reference is already gone.
 */
package com.quaralin.ybirdsclient.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyDetailFragment_ViewBinding<T extends ClassifyDetailFragment> implements Unbinder {
  /**
   * Fragment whose fields this binding filled; null once unbind has run.
   */
  protected T target;

  public ClassifyDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails rather than returning null if the id is absent from source or the view has
    // another type, and the quoted field name identifies the field in that error.
    target.mContentView = finder.findRequiredViewAsType(source, R.id.layout_classify_content, "field 'mContentView'", RelativeLayout.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    target.mMore = finder.findRequiredViewAsType(source, R.id.btn_more, "field 'mMore'", ImageButton.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.tv_classify_record_pub_user_name, "field 'mUserName'", TextView.class);
    target.mLiveTime = finder.findRequiredViewAsType(source, R.id.tv_classify_record_live_time, "field 'mLiveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use, because it runs before target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentView = null;
    target.mToolbar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMore = null;
    target.mUserName = null;
    target.mLiveTime = null;

    this.target = null;
  }
}
