/*
 * Binds the five TextViews of one market list row into a MarketFragment.HolderMark, throwing at
 * construction if any id is missing or has another type. unbind nulls them after clearing its own
 * target, so a second call throws IllegalStateException. No listeners are set here, so unbind has
 * nothing else to release.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class MarketFragment$HolderMark_ViewBinding implements Unbinder {
  private MarketFragment.HolderMark target;

  public MarketFragment$HolderMark_ViewBinding(MarketFragment.HolderMark target, View source) {
    this.target = target;

    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketFragment.HolderMark target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.tvBase = null;
    target.tvCurrency = null;
    target.tvNew = null;
    target.tvHigh = null;
    target.tvChange = null;
  }
}
