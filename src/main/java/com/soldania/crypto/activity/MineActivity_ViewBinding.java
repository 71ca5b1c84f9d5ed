/*
 * Looks up MineActivity's avatar, nickname and signature views under a root view. It attaches a
 * debounced listener to the back button and four entry views, each passing the clicked view to
 * onViewClicked(View) so the activity can switch on its id. The one-argument constructor uses the
 * window's decor view as root. The five clickable views are held here only so unbind() can detach
 * them after nulling the activity's three fields; unbind() may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineActivity's header views and routes the back button and the four entries to
 * onViewClicked(View).
 */
public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(); null is the 'already cleared' mark.
   */
  private MineActivity target;

  /**
   * Held only for unbind(); the activity keeps no field for any of the five clickable views.
   */
  private View ivHeadBackView;

  private View tvFollowView;

  private View tvLikeView;

  private View tvBrowseView;

  private View tvSwitchView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_head is missing or is not a CircleImageView; the two TextView lookups below
    // behave the same way.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // Views bound only for clicks are found as plain View, since no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler in the activity tell the five views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onViewClicked'");
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse, "method 'onViewClicked'");
    tvBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    tvSwitchView = view;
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
    MineActivity target = this.target;
    // A second call throws, since the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvSignature = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvBrowseView.setOnClickListener(null);
    tvBrowseView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
