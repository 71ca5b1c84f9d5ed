/*
 * Attaches SwitchActivity to its layout: it finds the header title and the list by id and assigns
 * them into the activity's fields, and sends taps on the back icon, the add-phone row and the exit
 * text to the one onViewClicked handler. The three clickable views are kept so that unbind can
 * detach their listeners and drop every reference; after that, the binder cannot be used again.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class SwitchActivity_ViewBinding implements Unbinder {
  private SwitchActivity target;

  private View ivHeadBackView;

  private View rlAddPhoneView;

  private View tvExitView;

  public SwitchActivity_ViewBinding(SwitchActivity target) {
    // With no root given, the lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchActivity_ViewBinding(final SwitchActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // The listener is debounced, so a second tap that arrives before the first is handled is
    // dropped; onViewClicked tells the three views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_phone, "method 'onViewClicked'");
    rlAddPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchActivity target = this.target;
    // The target is cleared first, so a second unbind fails at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.recycler = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    rlAddPhoneView.setOnClickListener(null);
    rlAddPhoneView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
