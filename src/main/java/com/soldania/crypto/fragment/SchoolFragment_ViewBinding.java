/*
 * Binds SchoolFragment's two radio buttons, radio group and pager by id, and sends debounced
 * clicks on the search view to onViewClicked(). The search view is kept in a field so unbind can
 * remove its listener. unbind clears the target first, so a second call throws
 * IllegalStateException.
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

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  private View tvSearchView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    target.rbBook = Utils.findRequiredViewAsType(source, R.id.rb_book, "field 'rbBook'", RadioButton.class);
    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'rbNews'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBook = null;
    target.rbNews = null;
    target.rgTab = null;
    target.viewpager = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment through it.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
