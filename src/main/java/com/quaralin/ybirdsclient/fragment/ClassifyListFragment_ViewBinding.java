/*
 * Wires the views of a ClassifyListFragment with ButterKnife: the constructor finds each view
 * under source, stores it in the target's fields and routes events to the target, and unbind
 * undoes all of it. The has-pic checkbox sends check changes, and the four sort radio buttons send
 * both check changes and clicks. The radio group, the list and the refresh layout are bound
 * without listeners.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.quaralin.ybirdsclient.R;

/** Binds and unbinds views for a {@link ClassifyListFragment}. */
public class ClassifyListFragment_ViewBinding<T extends ClassifyListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the four sort button fields below serve
   * the same purpose.
   */
  private View hasPicView;

  private View salaryView;

  private View rentMoneyView;

  private View priceView;

  private View idView;

  public ClassifyListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One shared instance serves all five compound buttons, so target.onCheckedChanged receives
    // the button as p0 and has to tell them apart.
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    };
    // Shared by the four sort buttons. ButterKnife's debouncing listener ignores clicks that come
    // in right after an accepted one, then calls doClick.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView fails with the quoted description if the layout lacks the id, and castView
    // checks that the view is a CheckBox before it is stored.
    view = finder.findRequiredView(source, R.id.cb_classify_list_has_pic, "field 'mCbHasPic' and method 'onCheckedChanged'");
    target.mCbHasPic = finder.castView(view, R.id.cb_classify_list_has_pic, "field 'mCbHasPic'", CheckBox.class);
    hasPicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    // A tap on an unchecked sort button reaches onCheckedChanged first, since CompoundButton
    // toggles before performing the click, and reaches onClick second. A tap on the already
    // checked one reaches only onClick, because a RadioButton does not uncheck itself.
    view = finder.findRequiredView(source, R.id.rb_classify_list_sort_by_salary, "field 'mRbSalary', method 'onCheckedChanged', and method 'onClick'");
    target.mRbSalary = finder.castView(view, R.id.rb_classify_list_sort_by_salary, "field 'mRbSalary'", RadioButton.class);
    salaryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.rb_classify_list_sort_by_rent_money, "field 'mRbRentMoney', method 'onCheckedChanged', and method 'onClick'");
    target.mRbRentMoney = finder.castView(view, R.id.rb_classify_list_sort_by_rent_money, "field 'mRbRentMoney'", RadioButton.class);
    rentMoneyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.rb_classify_list_sort_by_price, "field 'mRbPrice', method 'onCheckedChanged', and method 'onClick'");
    target.mRbPrice = finder.castView(view, R.id.rb_classify_list_sort_by_price, "field 'mRbPrice'", RadioButton.class);
    priceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view.setOnClickListener(clickListener);
    view = finder.findRequiredView(source, R.id.rb_classify_list_sort_by_id, "field 'mRbId', method 'onCheckedChanged', and method 'onClick'");
    target.mRbId = finder.castView(view, R.id.rb_classify_list_sort_by_id, "field 'mRbId'", RadioButton.class);
    idView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(checkedListener);
    view.setOnClickListener(clickListener);
    // These three get no listener, so they need no private view field.
    target.mRgSwitchGroup = finder.findRequiredViewAsType(source, R.id.rg_classify_list_switch_group, "field 'mRgSwitchGroup'", RadioGroup.class);
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_classify_list_content, "field 'mRvContent'", RecyclerView.class);
    target.mSpContainer = finder.findRequiredViewAsType(source, R.id.sp_classify_list_container, "field 'mSpContainer'", SwipyRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields first means the fragment keeps no view after unbind.
    target.mCbHasPic = null;
    target.mRbSalary = null;
    target.mRbRentMoney = null;
    target.mRbPrice = null;
    target.mRbId = null;
    target.mRgSwitchGroup = null;
    target.mRvContent = null;
    target.mSpContainer = null;

    ((CompoundButton) hasPicView).setOnCheckedChangeListener(null);
    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // listener that points back to the target.
    hasPicView = null;
    ((CompoundButton) salaryView).setOnCheckedChangeListener(null);
    salaryView.setOnClickListener(null);
    salaryView = null;
    ((CompoundButton) rentMoneyView).setOnCheckedChangeListener(null);
    rentMoneyView.setOnClickListener(null);
    rentMoneyView = null;
    ((CompoundButton) priceView).setOnCheckedChangeListener(null);
    priceView.setOnClickListener(null);
    priceView = null;
    ((CompoundButton) idView).setOnCheckedChangeListener(null);
    idView.setOnClickListener(null);
    idView = null;

    this.target = null;
  }
}
