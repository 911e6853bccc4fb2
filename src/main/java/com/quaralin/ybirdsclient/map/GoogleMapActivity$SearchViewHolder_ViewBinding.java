/*
 * Fills the search holder's four view fields from the given source when constructed, and clears
 * them on unbind. The binding keeps a reference to the holder until unbind, which lets it be
 * unbound exactly once.
 */
package com.quaralin.ybirdsclient.map;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class GoogleMapActivity$SearchViewHolder_ViewBinding<T extends GoogleMapActivity.SearchViewHolder> implements Unbinder {
  protected T target;

  public GoogleMapActivity$SearchViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the layout must hold all four views.
    target.mSearchKey = finder.findRequiredViewAsType(source, R.id.et_search_key, "field 'mSearchKey'", EditText.class);
    target.mClear = finder.findRequiredViewAsType(source, R.id.btn_clear_text, "field 'mClear'", ImageButton.class);
    target.mSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearch'", ImageButton.class);
    target.mResultList = finder.findRequiredViewAsType(source, R.id.lv_search_result_list, "field 'mResultList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchKey = null;
    target.mClear = null;
    target.mSearch = null;
    target.mResultList = null;

    this.target = null;
  }
}
