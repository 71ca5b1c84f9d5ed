/*
 * Fills a LikeActivity.HolderNews with the picture, title, content, like-count and share-count
 * views of one list row, and clears them again on unbind.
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

public class LikeActivity$HolderNews_ViewBinding implements Unbinder {
  private LikeActivity.HolderNews target;

  @UiThread
  public LikeActivity$HolderNews_ViewBinding(LikeActivity.HolderNews target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeActivity.HolderNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvZanCount = null;
    target.tvShareCount = null;
  }
}
