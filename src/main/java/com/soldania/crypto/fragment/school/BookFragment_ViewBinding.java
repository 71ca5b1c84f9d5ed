/*
 * Connects a BookFragment to its layout by assigning the two RecyclerView fields and attaching a
 * click listener on the tv_all view that forwards to onViewClicked. unbind clears the fields,
 * detaches the listener and drops the view, so the binding no longer holds either the fragment or
 * the view.
 */
package com.soldania.crypto.fragment.school;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class BookFragment_ViewBinding implements Unbinder {
  private BookFragment target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View tvAllView;

  public BookFragment_ViewBinding(final BookFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.recyclerPopular = Utils.findRequiredViewAsType(source, R.id.recycler_popular, "field 'recyclerPopular'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst of clicks does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookFragment target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecommend = null;
    target.recyclerPopular = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
