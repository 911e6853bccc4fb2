/*
 * Connects a ModuleIdCommonPicHolder to its layout after the superclass binding has run. Required
 * views are looked up and cast into the holder's public fields, and clicks on the upload,
 * previous, next and commit views go to target.onClick through debouncing listeners. The clicked
 * views are kept so that unbind can detach their listeners after clearing the holder's fields.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleIdCommonPicHolder_ViewBinding<T extends ModuleIdCommonPicHolder> extends ModuleIdCommonHolder_ViewBinding<T> {
  private View view2131624742;

  private View view2131624744;

  private View view2131624745;

  private View view2131624674;

  public ModuleIdCommonPicHolder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the id is absent from source; the description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ll_btn_publish_upload_pic, "field 'mBtnUpLaodPic' and method 'onClick'");
    target.mBtnUpLaodPic = finder.castView(view, R.id.ll_btn_publish_upload_pic, "field 'mBtnUpLaodPic'", LinearLayout.class);
    view2131624742 = view;
    // The debouncing listener ignores a click that comes right after another, then passes the view
    // to the holder's single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPagerLayout = finder.findRequiredViewAsType(source, R.id.rl_pager_layout, "field 'mPagerLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onClick'");
    target.mBtnPrevious = finder.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", ImageView.class);
    view2131624744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", ImageView.class);
    view2131624745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGallery = finder.findRequiredViewAsType(source, R.id.vp_gallery, "field 'mGallery'", ViewPager.class);
    // If the superclass binding already set a listener on the commit view, this one replaces it;
    // both forward to target.onClick.
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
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
    // Copied before super.unbind() so the fields can still be cleared if the superclass drops its
    // reference.
    T target = this.target;

    super.unbind();

    target.mBtnUpLaodPic = null;
    target.mPagerLayout = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mGallery = null;

    // Removing the listeners stops the views from keeping the holder reachable through them.
    view2131624742.setOnClickListener(null);
    view2131624742 = null;
    view2131624744.setOnClickListener(null);
    view2131624744 = null;
    view2131624745.setOnClickListener(null);
    view2131624745 = null;
    view2131624674.setOnClickListener(null);
    view2131624674 = null;
  }
}
