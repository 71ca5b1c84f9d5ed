/*
 * Fills the nine view fields of a DynamicActivity.HolderTalks from one item_talks row and nulls
 * them on unbind. The binding keeps only the holder and clears it on the first unbind, so a second
 * call throws. Each required lookup throws, naming the field, when the row lacks the id or the
 * view has another type; e.g. iv_head must be a CircleImageView.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of one talk row (item_talks); no click handlers are bound here.
 */
public class DynamicActivity$HolderTalks_ViewBinding implements Unbinder {
  private DynamicActivity.HolderTalks target;

  @UiThread
  public DynamicActivity$HolderTalks_ViewBinding(DynamicActivity.HolderTalks target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_title and tv_content are separate views; DynamicActivity fills both from the talk's
    // content.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActivity.HolderTalks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any later unbind.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvZanCount = null;
    target.tvCommentCount = null;
    target.tvShareCount = null;
    target.ivPic = null;
  }
}
