/*
 * Attaches the fragment's recycler, empty-text and refresh-layout fields from its root view, and
 * sets them back to null on unbind. Each view must exist in the layout with the field's type, or
 * the lookup throws.
 */
package com.soldania.crypto.fragment.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.recyclerTalks = Utils.findRequiredViewAsType(source, R.id.recycler_talks, "field 'recyclerTalks'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTalks = null;
    target.tvNull = null;
    target.refreshView = null;
  }
}
