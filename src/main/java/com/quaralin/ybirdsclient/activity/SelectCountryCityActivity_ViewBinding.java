/*
 * Both click targets get separate debounced listeners that call the same target.onClick, so that
 * method has to tell back and the current city apart by the view passed. Grid item clicks reach
 * target.onItemClick unchanged. The switch group and the city list RecyclerView are bound without
 * listeners. unbind nulls all five fields, detaches the three listeners through the kept views and
 * clears target, after which another unbind throws.
 */
package com.quaralin.ybirdsclient.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Binds SelectCountryCityActivity's views, its click handler (back and the current city) and the
 * item click of the popular-city grid.
 */
public class SelectCountryCityActivity_ViewBinding<T extends SelectCountryCityActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that get a listener are kept here. Unbind detaches their listeners after the
   * target's fields are nulled.
   */
  private View backView;

  private View popularView;

  private View locationView;

  public SelectCountryCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSwitchGroup = finder.findRequiredViewAsType(source, R.id.layout_country_switch_group, "field 'mSwitchGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast to AdapterView below is needed because View has no setOnItemClickListener; a
    // GridView is an AdapterView.
    view = finder.findRequiredView(source, R.id.gv_select_country_city_popular_city_container, "field 'mPopularContainer' and method 'onItemClick'");
    target.mPopularContainer = finder.castView(view, R.id.gv_select_country_city_popular_city_container, "field 'mPopularContainer'", GridView.class);
    popularView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes parent, row view, position and row id through as they are.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mListContainer = finder.findRequiredViewAsType(source, R.id.rv_select_country_city_list_city_container, "field 'mListContainer'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.text_default_selected, "field 'mLocation' and method 'onClick'");
    target.mLocation = finder.castView(view, R.id.text_default_selected, "field 'mLocation'", TextView.class);
    locationView = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwitchGroup = null;
    target.mBtnBack = null;
    target.mPopularContainer = null;
    target.mListContainer = null;
    target.mLocation = null;

    // Each listener captures target, so detaching them stops the views from holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) popularView).setOnItemClickListener(null);
    popularView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}
