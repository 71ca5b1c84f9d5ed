/*
 * Fills the six view fields of IndexFragment.HolderNews from one news row view and clears them in
 * unbind; the HolderNews constructor reaches it through ButterKnife.bind.
 */
package com.soldania.crypto.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class IndexFragment$HolderNews_ViewBinding implements Unbinder {
  private IndexFragment.HolderNews target;

  public IndexFragment$HolderNews_ViewBinding(IndexFragment.HolderNews target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The like and share count views are looked up even though onBindItem hides them, so item_news
    // must still contain both ids or the required lookup throws.
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexFragment.HolderNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null before the fields are cleared makes a repeated unbind throw
    // instead of running twice.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvZanCount = null;
    target.tvShareCount = null;
    target.tvTime = null;
  }
}
