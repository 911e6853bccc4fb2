/*
 * Connects the view binding library to this fragment by creating a
 * ClassifyChildListFragment_ViewBinding that performs every view lookup and listener hookup.
 */
package com.quaralin.ybirdsclient.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyChildListFragment_ViewBinder implements ViewBinder<ClassifyChildListFragment> {
	@Override public Unbinder bind(Finder finder, final ClassifyChildListFragment target, Object source) {
		return new ClassifyChildListFragment_ViewBinding<>(target, finder, source);
	}
}
