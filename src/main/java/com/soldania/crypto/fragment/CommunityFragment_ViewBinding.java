/*
 * Connects CommunityFragment to its layout: the constructor assigns four views found by id to the
 * fragment's fields and puts click listeners on the add and search views that forward to
 * onViewClicked. unbind undoes both, nulling the fields and detaching the listeners, and may run
 * only once per instance.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivAddView;

  private View tvSearchView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rbForYou = Utils.findRequiredViewAsType(source, R.id.rb_for_you, "field 'rbForYou'", RadioButton.class);
    target.rbFollow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rbFollow'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbForYou = null;
    target.rbFollow = null;
    target.rgTab = null;
    target.viewpager = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
