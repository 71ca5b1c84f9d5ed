/*
 * Extends the news binding. The parent constructor binds the shared header, list, refresh and
 * empty views first, then this class adds the keyword box and the search button's listener.
 * unbind() clears its own additions before the parent clears the rest.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds SearchActivity's keyword box and search button on top of NewsActivity's bindings.
 */
public class SearchActivity_ViewBinding extends NewsActivity_ViewBinding {
  /**
   * Separate from the parent's private target and typed as SearchActivity; each class clears its
   * own copy.
   */
  private SearchActivity target;

  private View tvSearchBtnView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'onSearchClicked'");
    tvSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;

    // Runs last; a repeated call is already stopped by the null check above before it reaches the
    // parent.
    super.unbind();
  }
}
