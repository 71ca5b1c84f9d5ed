/*
 * Fills BookListActivity's title, grid, refresh layout and empty-text fields, and wires the back
 * arrow to onViewClicked. unbind nulls those four fields and removes that listener. Each lookup
 * throws, naming the field or method, if its id is absent or has another view type. A layout
 * change therefore shows up at bind time rather than as a null later.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds BookListActivity's views and back-button click; unbind() reverses both and may run only
 * once.
 */
public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View ivHeadBackView;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // Clicks are debounced, so a rapid double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.recycler = null;
    target.refreshView = null;
    target.tvNull = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
