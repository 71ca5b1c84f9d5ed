/*
 * Looks up DynamicActivity's avatar, name, signature, list and empty-state views under a root view
 * and writes them into the activity's fields. It also attaches a listener that runs the activity's
 * onViewClicked() when the back image is tapped. The one-argument constructor roots the lookup at
 * the window's decor view, so the content must already be set. unbind() nulls the same fields and
 * detaches the listener, which is why the back view is kept in a field here.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds DynamicActivity's views and back-button click; unbind() reverses both and may run only
 * once.
 */
public class DynamicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null as its 'already
   * cleared' mark.
   */
  private DynamicActivity target;

  private View ivHeadBackView;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or holds
    // another view type, so the layout and the fields must stay in step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // Debounced listener: a repeat tap that arrives before the first is handled is dropped, so a
    // double tap does not run onViewClicked() twice.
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
    DynamicActivity target = this.target;
    // A second call throws instead of passing silently, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.recycler = null;
    target.tvNull = null;

    // Detaching the listener drops the anonymous class's hold on the activity through the view.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
