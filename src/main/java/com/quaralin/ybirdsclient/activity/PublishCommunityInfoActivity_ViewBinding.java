/*
 * Connects PublishCommunityInfoActivity's views and clicks. The constructor finds each required
 * view by id and casts it into the target's field. The five clickable views also get a
 * DebouncingOnClickListener that forwards the click to target.onClick. The clickable views are
 * kept in private fields so unbind can detach their listeners. unbind clears every bound field,
 * every listener and then the target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class PublishCommunityInfoActivity_ViewBinding<T extends PublishCommunityInfoActivity>
    implements Unbinder {
  /**
   * Non-null from construction until unbind, and used by unbind to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener.
   */
  private View view2131624153;

  private View view2131624742;

  private View view2131624744;

  private View view2131624745;

  private View view2131624674;

  public PublishCommunityInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id, so the
    // layout must contain every bound view.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'", ImageView.class);
    view2131624153 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling doClick,
    // which limits duplicate publish or picker actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.mTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTopTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_btn_publish_upload_pic, "field 'mBtnUpload' and method 'onClick'");
    target.mBtnUpload = finder.castView(view, R.id.ll_btn_publish_upload_pic, "field 'mBtnUpload'", LinearLayout.class);
    view2131624742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = finder.castView(view, R.id.btn_previous, "field 'mPrevious'", ImageView.class);
    view2131624744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.btn_next, "field 'mNext'", ImageView.class);
    view2131624745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGallery = finder.findRequiredViewAsType(source, R.id.vp_gallery, "field 'mGallery'", ViewPager.class);
    target.mLimit = finder.findRequiredViewAsType(source, R.id.tv_info_number_limit, "field 'mLimit'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'mTitle'", EditText.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
    target.mSpSite = finder.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpSite'", Spinner.class);
    target.mType = finder.findRequiredViewAsType(source, R.id.et_community_type, "field 'mType'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.btn_publish_commit, "field 'mCommit'", Button.class);
    view2131624674 = view;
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
    // A second unbind call throws here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTopTitle = null;
    target.mBtnUpload = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mGallery = null;
    target.mLimit = null;
    target.mTitle = null;
    target.mContent = null;
    target.mSpSite = null;
    target.mType = null;
    target.mCommit = null;

    // The listener is removed before the reference is cleared, so the view no longer holds a
    // listener that points at the target.
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624742.setOnClickListener(null);
    view2131624742 = null;
    view2131624744.setOnClickListener(null);
    view2131624744 = null;
    view2131624745.setOnClickListener(null);
    view2131624745 = null;
    view2131624674.setOnClickListener(null);
    view2131624674 = null;

    this.target = null;
  }
}
