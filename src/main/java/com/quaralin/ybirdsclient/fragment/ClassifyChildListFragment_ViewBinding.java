/*
 * Looks up each view the fragment declares, stores it in the matching field and connects the map
 * button to onClick and the four sort buttons to onCheckedChanged. The constructor does all of
 * this when the fragment binds in onCreateView, and unbind reverses it: it nulls the fields,
 * removes each listener through the views kept here, and refuses a second call.
 */
package com.quaralin.ybirdsclient.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;

public class ClassifyChildListFragment_ViewBinding<T extends ClassifyChildListFragment> implements Unbinder
{
	/**
	 * Held until unbind; its null state is what marks the bindings as already cleared.
	 */
	protected T target;

	/**
	 * Each kept view is one given a listener in the constructor, so unbind can detach it after the
	 * fragment's own fields have been nulled.
	 */
	private View view2131624144;

	private View view2131624145;

	private View view2131624296;

	private View view2131624297;

	private View view2131624298;

	public ClassifyChildListFragment_ViewBinding(final T target, Finder finder, Object source)
	{
		this.target = target;

		// Required lookups throw when the id is missing from the layout, and the description
		// string names the field in that error.
		target.mSortMap = finder.findRequiredViewAsType(source, R.id.layout_sort_map, "field 'mSortMap'", RelativeLayout.class);
		View view;
		view = finder.findRequiredView(source, R.id.btn_map_list, "field 'mMap' and method 'onClick'");
		target.mMap = finder.castView(view, R.id.btn_map_list, "field 'mMap'", Button.class);
		view2131624144 = view;
		// The debouncing listener guards against rapid repeat taps before calling the fragment's
		// onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_sort_by_id, "field 'mSortId' and method 'onCheckedChanged'");
		target.mSortId = finder.castView(view, R.id.btn_sort_by_id, "field 'mSortId'", RadioButton.class);
		view2131624145 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1)
			{
				target.onCheckedChanged(p0, p1);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_sort_by_salary, "field 'mSortSalary' and method 'onCheckedChanged'");
		target.mSortSalary = finder.castView(view, R.id.btn_sort_by_salary, "field 'mSortSalary'", RadioButton.class);
		view2131624296 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1)
			{
				target.onCheckedChanged(p0, p1);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_sort_by_rent_money, "field 'mSortRent' and method 'onCheckedChanged'");
		target.mSortRent = finder.castView(view, R.id.btn_sort_by_rent_money, "field 'mSortRent'", RadioButton.class);
		view2131624297 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1)
			{
				target.onCheckedChanged(p0, p1);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_sort_by_price, "field 'mSortPrice' and method 'onCheckedChanged'");
		target.mSortPrice = finder.castView(view, R.id.btn_sort_by_price, "field 'mSortPrice'", RadioButton.class);
		view2131624298 = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1)
			{
				target.onCheckedChanged(p0, p1);
			}
		});
		target.mContent = finder.findRequiredViewAsType(source, R.id.layout_list_content, "field 'mContent'", RecyclerView.class);
		target.mRefresh = finder.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSortMap = null;
		target.mMap = null;
		target.mSortId = null;
		target.mSortSalary = null;
		target.mSortRent = null;
		target.mSortPrice = null;
		target.mContent = null;
		target.mRefresh = null;

		// Removing the listeners stops the views from holding a reference back to the fragment,
		// since each listener captures target.
		view2131624144.setOnClickListener(null);
		view2131624144 = null;
		((CompoundButton) view2131624145).setOnCheckedChangeListener(null);
		view2131624145 = null;
		((CompoundButton) view2131624296).setOnCheckedChangeListener(null);
		view2131624296 = null;
		((CompoundButton) view2131624297).setOnCheckedChangeListener(null);
		view2131624297 = null;
		((CompoundButton) view2131624298).setOnCheckedChangeListener(null);
		view2131624298 = null;

		this.target = null;
	}
}
