/*
 * Connects ForYouFragment to its inflated layout. The constructor stores the four required views
 * in the fragment's fields and routes clicks on the delete icon to onViewClicked. unbind clears
 * those fields, removes the click listener, and throws if it is called a second time.
 */
package com.soldania.crypto.fragment.community;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ForYouFragment_ViewBinding implements Unbinder {
  private ForYouFragment target;

  /**
   * The delete view is kept here so that unbind can detach its listener after the fragment's
   * fields are gone.
   */
  private View ivDeleteView;

  public ForYouFragment_ViewBinding(final ForYouFragment target, View source) {
    this.target = target;

    target.recyclerUser = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'recyclerUser'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.recyclerTalks = Utils.findRequiredViewAsType(source, R.id.recycler_talks, "field 'recyclerTalks'", RecyclerView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForYouFragment target = this.target;
    // The target is cleared before the fields so that any second unbind fails here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUser = null;
    target.refreshView = null;
    target.recyclerTalks = null;
    target.rlUser = null;

    // The listener captures the fragment, so it is removed here so that the view does not keep the
    // fragment reachable.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
