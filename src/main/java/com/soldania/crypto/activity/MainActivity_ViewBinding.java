/*
 * Fills MainActivity's RadioGroup and four RadioButton fields from a root view, the window's decor
 * view by default, and nulls them again in unbind(). A missing or mistyped view throws during
 * construction, so the layout must hold all five ids.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds MainActivity's tab group and its four buttons; no click handlers are bound here.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); null marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that fails throws and the fields after it stay
    // unset.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", RadioButton.class);
    target.rbMarket = Utils.findRequiredViewAsType(source, R.id.rb_market, "field 'rbMarket'", RadioButton.class);
    target.rbCommunity = Utils.findRequiredViewAsType(source, R.id.rb_community, "field 'rbCommunity'", RadioButton.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call throws rather than nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.rbIndex = null;
    target.rbMarket = null;
    target.rbCommunity = null;
    target.rbSchool = null;
  }
}
