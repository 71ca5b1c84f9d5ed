/*
 * Fills PublishActivity's etContent field and hooks its two buttons when it is constructed,
 * searching the window's decor view when no root is given. Both buttons share one handler, so the
 * view passed as p0 is what lets onViewClicked tell back from publish by id.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds PublishActivity's text box and routes the back and publish clicks to onViewClicked(View);
 * unbind() undoes both and may run only once.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View ivHeadBackView;

  /**
   * Held only so unbind() can detach the publish listener.
   */
  private View tvPublishView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_content is missing or is not an EditText, and the message names the field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is forwarded unchanged, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    // The debouncing listener drops a quick second tap, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw instead of touching holders that are
    // already null.
    this.target = null;

    target.etContent = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
