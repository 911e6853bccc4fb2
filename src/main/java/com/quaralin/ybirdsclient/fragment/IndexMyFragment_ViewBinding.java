/*
 * Wires the views of an IndexMyFragment with ButterKnife. The constructor finds twelve views under
 * source and stores them in the target's fields. Eleven of them also get one shared click listener
 * that forwards to target.onClick, while the nickname TextView is only stored. unbind nulls the
 * twelve target fields, then detaches the eleven listeners and drops the views, then clears
 * target; a second call throws IllegalStateException.
 */
package com.quaralin.ybirdsclient.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for an {@link IndexMyFragment}. */
public class IndexMyFragment_ViewBinding<T extends IndexMyFragment> implements Unbinder {
  protected T target;

  /**
   * One such private field exists per clickable view, eleven in all. They hold the views until
   * unbind so it can clear the listeners after the target's fields are already null.
   */
  private View imgAvatarView;

  private View layoutAboutView;

  private View layoutHelpView;

  private View layoutRemarkView;

  private View layoutSettingView;

  private View btnEnterView;

  private View tvLoginView;

  private View tvPostCommunityView;

  private View tvPostClassifyView;

  private View tvFavoriteCommunityView;

  private View tvFavoriteClassifyView;

  public IndexMyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single listener serves all eleven views: target.onClick receives the tapped view as p0 and
    // must tell them apart itself. The debouncing ignores a click that follows an accepted one too
    // closely.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each clickable view follows the same steps: find it, failing with the quoted description if
    // absent; cast it to its declared type; then remember it and attach the listener.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onClick'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'", ShapedImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.layout_about, "field 'mAbout' and method 'onClick'");
    target.mAbout = finder.castView(view, R.id.layout_about, "field 'mAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.layout_help, "field 'mHelp' and method 'onClick'");
    target.mHelp = finder.castView(view, R.id.layout_help, "field 'mHelp'", RelativeLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'mRemark' and method 'onClick'");
    target.mRemark = finder.castView(view, R.id.layout_remark, "field 'mRemark'", RelativeLayout.class);
    layoutRemarkView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'mSetting' and method 'onClick'");
    target.mSetting = finder.castView(view, R.id.layout_setting, "field 'mSetting'", RelativeLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'mEnter' and method 'onClick'");
    target.mEnter = finder.castView(view, R.id.btn_enter, "field 'mEnter'", ImageButton.class);
    btnEnterView = view;
    view.setOnClickListener(clickListener);
    // mNickName takes no clicks here, so it is bound by type without a listener or a private
    // field.
    target.mNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.tv_login, "field 'mLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tv_post_community, "field 'mPostCommunity' and method 'onClick'");
    target.mPostCommunity = finder.castView(view, R.id.tv_post_community, "field 'mPostCommunity'", TextView.class);
    tvPostCommunityView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tv_post_classify, "field 'mPostClassify' and method 'onClick'");
    target.mPostClassify = finder.castView(view, R.id.tv_post_classify, "field 'mPostClassify'", TextView.class);
    tvPostClassifyView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tv_favorite_community, "field 'mFavoriteCommunity' and method 'onClick'");
    target.mFavoriteCommunity = finder.castView(view, R.id.tv_favorite_community, "field 'mFavoriteCommunity'", TextView.class);
    tvFavoriteCommunityView = view;
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.tv_favorite_classify, "field 'mFavoriteClassify' and method 'onClick'");
    target.mFavoriteClassify = finder.castView(view, R.id.tv_favorite_classify, "field 'mFavoriteClassify'", TextView.class);
    tvFavoriteClassifyView = view;
    view.setOnClickListener(clickListener);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first so the fragment holds no stale view once its layout is gone.
    target.mImgAvatar = null;
    target.mAbout = null;
    target.mHelp = null;
    target.mRemark = null;
    target.mSetting = null;
    target.mEnter = null;
    target.mNickName = null;
    target.mLogin = null;
    target.mPostCommunity = null;
    target.mPostClassify = null;
    target.mFavoriteCommunity = null;
    target.mFavoriteClassify = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep the
    // listener and, through it, the target reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    layoutRemarkView.setOnClickListener(null);
    layoutRemarkView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvPostCommunityView.setOnClickListener(null);
    tvPostCommunityView = null;
    tvPostClassifyView.setOnClickListener(null);
    tvPostClassifyView = null;
    tvFavoriteCommunityView.setOnClickListener(null);
    tvFavoriteCommunityView = null;
    tvFavoriteClassifyView.setOnClickListener(null);
    tvFavoriteClassifyView = null;

    // Clearing target last is what makes a second unbind fail at the null check above.
    this.target = null;
  }
}
