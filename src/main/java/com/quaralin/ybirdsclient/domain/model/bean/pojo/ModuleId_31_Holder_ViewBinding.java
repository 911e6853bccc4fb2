package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

/**
 * Fills a ModuleId_31_Holder's text-field and spinner references from the source once the parent
 * binding has bound the inherited views, and routes publish-button clicks through a debouncing
 * listener to the holder's onClick. unbind has the parent clear first, then nulls these fields and
 * removes the listener.
 */
public class ModuleId_31_Holder_ViewBinding<T extends ModuleId_31_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener; the holder stores no reference to this button.
   */
  private View btnPublishCommit;

  public ModuleId_31_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mArea = finder.findRequiredViewAsType(source, R.id.et_area, "field 'mArea'", EditText.class);
    target.mOriginalItem = finder.findRequiredViewAsType(source, R.id.et_original_item, "field 'mOriginalItem'", EditText.class);
    target.mSpNature = finder.findRequiredViewAsType(source, R.id.sp_nature, "field 'mSpNature'", Spinner.class);
    target.mTotalArea = finder.findRequiredViewAsType(source, R.id.et_total_area, "field 'mTotalArea'", EditText.class);
    target.mAllMoney = finder.findRequiredViewAsType(source, R.id.et_all_money, "field 'mAllMoney'", EditText.class);
    View view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    btnPublishCommit = view;
    // Closely spaced clicks are dropped, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;

    super.unbind();

    target.mArea = null;
    target.mOriginalItem = null;
    target.mSpNature = null;
    target.mTotalArea = null;
    target.mAllMoney = null;

    btnPublishCommit.setOnClickListener(null);
    btnPublishCommit = null;
  }
}
