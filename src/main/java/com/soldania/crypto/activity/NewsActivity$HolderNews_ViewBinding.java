/*
 * Fills a NewsActivity.HolderNews's picture, title, content, two count views and time view from
 * one item root, and nulls the same six fields in unbind(), which may run only once.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds the six item_news views of a NewsActivity.HolderNews (also used by SearchActivity).
 */
public class NewsActivity$HolderNews_ViewBinding implements Unbinder {
  private NewsActivity.HolderNews target;

  @UiThread
  public NewsActivity$HolderNews_ViewBinding(NewsActivity.HolderNews target, View source) {
    // Set first so unbind() can detect a repeat call by finding it null.
    this.target = target;

    // Scoped to this item's root; each lookup throws if the id is missing or holds another view
    // type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity.HolderNews target = this.target;
    // A repeat call throws because the six fields are already null.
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
