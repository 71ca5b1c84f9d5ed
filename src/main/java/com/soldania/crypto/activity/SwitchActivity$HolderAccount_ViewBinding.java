/*
 * Fills a HolderAccount's nickname, phone and current-account fields from one list row's view.
 * Only the two-argument constructor exists, so the caller must supply that row view. Unbinding
 * nulls the three fields and throws on a second call.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds the three row views of a HolderAccount; no click handlers are bound here.
 */
public class SwitchActivity$HolderAccount_ViewBinding implements Unbinder {
  private SwitchActivity.HolderAccount target;

  @UiThread
  public SwitchActivity$HolderAccount_ViewBinding(SwitchActivity.HolderAccount target, View source) {
    this.target = target;

    // source is the row view; each id must exist in it as a TextView or the holder cannot be
    // built.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchActivity.HolderAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvPhone = null;
    target.tvCurrent = null;
  }
}
