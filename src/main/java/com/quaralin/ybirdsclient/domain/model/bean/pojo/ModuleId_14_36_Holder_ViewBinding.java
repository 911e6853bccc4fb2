/*
 * Binds the holder's price, trade-type spinner and custom trade-type views and routes the commit
 * button to onClick, after the parent binding has handled the shared views. unbind first lets the
 * parent clear its part, then nulls these fields and detaches the button listener.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ModuleId_14_36_Holder_ViewBinding<T extends ModuleId_14_36_Holder> extends ModuleIdCommonPicAddressHolder_ViewBinding<T> {
  private View viewBtnPublishCommit;

  public ModuleId_14_36_Holder_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The findRequired lookups fail when an id is missing from the layout or has another view
    // type, so the layout must contain all of these ids.
    target.mPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'mPrice'", EditText.class);
    target.mSpTradeType = finder.findRequiredViewAsType(source, R.id.sp_select_trade_type, "field 'mSpTradeType'", Spinner.class);
    target.mOtherTradeType = finder.findRequiredViewAsType(source, R.id.et_trade_type, "field 'mOtherTradeType'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_commit, "method 'onClick'");
    viewBtnPublishCommit = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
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

    super.unbind();

    target.mPrice = null;
    target.mSpTradeType = null;
    target.mOtherTradeType = null;

    // The button is kept in a field only so that unbind can detach its listener.
    viewBtnPublishCommit.setOnClickListener(null);
    viewBtnPublishCommit = null;
  }
}
