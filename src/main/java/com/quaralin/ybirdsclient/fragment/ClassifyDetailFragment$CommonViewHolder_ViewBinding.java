/*
 * Finds the detail holder's views inside source by resource id, stores them on the holder's
 * fields, and clears those fields again on unbind. The constructor performs every lookup before it
 * returns, so all the holder's fields are set together. unbind may run only once, because a second
 * call throws. The views come in pairs, a TableRow and a TextView, for telephone, email, QQ, MSN,
 * link man, address, country name and city name, and are followed by a single WebView.
 */
package com.quaralin.ybirdsclient.fragment;

import android.webkit.WebView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.quaralin.ybirdsclient.R;

public class ClassifyDetailFragment$CommonViewHolder_ViewBinding<T extends ClassifyDetailFragment.CommonViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  public ClassifyDetailFragment$CommonViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails rather than returning null when the id is absent from source or
    // the view has the wrong type, and the quoted field name identifies the field in that error.
    target.mTrTelephone = finder.findRequiredViewAsType(source, R.id.tr_row_telephone, "field 'mTrTelephone'", TableRow.class);
    target.mTvTelephone = finder.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
    target.mTrEmail = finder.findRequiredViewAsType(source, R.id.tr_row_email, "field 'mTrEmail'", TableRow.class);
    target.mTvEmail = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTrQQ = finder.findRequiredViewAsType(source, R.id.tr_row_qq, "field 'mTrQQ'", TableRow.class);
    target.mTvQQ = finder.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
    target.mTrMsn = finder.findRequiredViewAsType(source, R.id.tr_row_msn, "field 'mTrMsn'", TableRow.class);
    target.mTvMsn = finder.findRequiredViewAsType(source, R.id.tv_msn, "field 'mTvMsn'", TextView.class);
    target.mTrLinkMan = finder.findRequiredViewAsType(source, R.id.tr_row_link_man, "field 'mTrLinkMan'", TableRow.class);
    target.mTvLinkMan = finder.findRequiredViewAsType(source, R.id.tv_link_man, "field 'mTvLinkMan'", TextView.class);
    target.mTrAddress = finder.findRequiredViewAsType(source, R.id.tr_row_address, "field 'mTrAddress'", TableRow.class);
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTrCountryName = finder.findRequiredViewAsType(source, R.id.tr_row_country_name, "field 'mTrCountryName'", TableRow.class);
    target.mTvCountryName = finder.findRequiredViewAsType(source, R.id.tv_country_name, "field 'mTvCountryName'", TextView.class);
    target.mTrCityName = finder.findRequiredViewAsType(source, R.id.tr_row_city_name, "field 'mTrCityName'", TableRow.class);
    target.mTvCityName = finder.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    // The WebView is the only unpaired view and is looked up last.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.wb_content, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the holder's references to the views that the constructor
    // stored.
    target.mTrTelephone = null;
    target.mTvTelephone = null;
    target.mTrEmail = null;
    target.mTvEmail = null;
    target.mTrQQ = null;
    target.mTvQQ = null;
    target.mTrMsn = null;
    target.mTvMsn = null;
    target.mTrLinkMan = null;
    target.mTvLinkMan = null;
    target.mTrAddress = null;
    target.mTvAddress = null;
    target.mTrCountryName = null;
    target.mTvCountryName = null;
    target.mTrCityName = null;
    target.mTvCityName = null;
    target.mWebView = null;

    // Clearing the reference marks this binding as spent for the null check above.
    this.target = null;
  }
}
