/*
 * Looks up six views by id in the source when constructed and stores them in the activity's
 * fields. unbind() later sets those fields and its own target reference to null. Each instance can
 * be unbound only once, because the cleared target marks it as used.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

// Generated code from Butter Knife. Do not modify!
public class CustomColumnActivity_ViewBinding<T extends CustomColumnActivity> implements Unbinder {
  protected T target;

  public CustomColumnActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.bar_top_tool, "field 'mToolbar'", Toolbar.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'mEdit'", Button.class);
    target.mTip = finder.findRequiredViewAsType(source, R.id.text_tip, "field 'mTip'", TextView.class);
    target.mAddedView = finder.findRequiredViewAsType(source, R.id.layout_added_content, "field 'mAddedView'", RecyclerView.class);
    target.mRecommendView = finder.findRequiredViewAsType(source, R.id.layout_recommend_content, "field 'mRecommendView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mEdit = null;
    target.mTip = null;
    target.mAddedView = null;
    target.mRecommendView = null;

    this.target = null;
  }
}
