/*
 * Binds LocalWebActivity's title, progress bar, web view and empty hint to its fields, wires the
 * back icon to onViewClicked, and undoes all of it once on unbind.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class LocalWebActivity_ViewBinding implements Unbinder {
  private LocalWebActivity target;

  /**
   * Stored so unbind can clear the back icon's listener.
   */
  private View ivHeadBackView;

  @UiThread
  public LocalWebActivity_ViewBinding(LocalWebActivity target) {
    // The decor view serves as root, covering all of the window's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalWebActivity_ViewBinding(final LocalWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // Clicks go through Butter Knife's debouncing wrapper before reaching onViewClicked.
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
    LocalWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled here, calling unbind twice throws.
    this.target = null;

    target.tvHeadTitle = null;
    target.progressbar = null;
    // After this, the web view callbacks in LocalWebActivity see null fields, which the progress
    // callback checks for.
    target.webView = null;
    target.tvNull = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
