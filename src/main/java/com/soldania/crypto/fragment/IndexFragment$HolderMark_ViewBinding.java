/*
 * Fills the five view fields of IndexFragment.HolderMark from one market row view and clears them
 * in unbind. ButterKnife.bind in HolderMark's constructor creates this binding for each row.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class IndexFragment$HolderMark_ViewBinding implements Unbinder {
  private IndexFragment.HolderMark target;

  public IndexFragment$HolderMark_ViewBinding(IndexFragment.HolderMark target, View source) {
    this.target = target;

    // Each required lookup throws if item_market lacks the id or the view has a different type,
    // and names the field in the message.
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'tvBase'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexFragment.HolderMark target = this.target;
    // Nulling this.target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBase = null;
    target.tvCurrency = null;
    target.tvNew = null;
    target.tvChange = null;
    target.ivPic = null;
  }
}
