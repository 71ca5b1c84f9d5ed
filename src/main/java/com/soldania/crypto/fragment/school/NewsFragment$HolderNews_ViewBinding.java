/*
 * Binds six views of a news row to the matching HolderNews fields: ivPic, tvTitle, tvContent,
 * tvZanCount, tvShareCount and tvTime. Construction fails if any id is missing from the item view
 * or has another type. unbind nulls all six fields.
 */
package com.soldania.crypto.fragment.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class NewsFragment$HolderNews_ViewBinding implements Unbinder {
  private NewsFragment.HolderNews target;

  public NewsFragment$HolderNews_ViewBinding(NewsFragment.HolderNews target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvZanCount and tvShareCount are bound even though NewsFragment hides both for every row. The
    // item layout must still contain them, or this lookup throws.
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFragment.HolderNews target = this.target;
    // Throws on a repeated unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvZanCount = null;
    target.tvShareCount = null;
    target.tvTime = null;
  }
}
