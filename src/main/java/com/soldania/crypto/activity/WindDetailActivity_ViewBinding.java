/*
 * Links the detail activity's three TextViews and its back button to views in the layout, looking
 * each one up by id under a root view. The lookup throws if a view is missing or has the wrong
 * type.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds WindDetailActivity's views and back-button click; unbind() reverses both and may run only
 * once.
 */
public class WindDetailActivity_ViewBinding implements Unbinder {
  private WindDetailActivity target;

  private View ivHeadBackView;

  @UiThread
  public WindDetailActivity_ViewBinding(WindDetailActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindDetailActivity_ViewBinding(final WindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one burst of taps calls
    // onViewClicked once.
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
    WindDetailActivity target = this.target;
    // Clearing target first is what makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
