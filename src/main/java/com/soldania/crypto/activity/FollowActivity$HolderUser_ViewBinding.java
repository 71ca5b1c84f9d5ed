/*
 * Fills a FollowActivity.HolderUser's four row views from the row root passed to the constructor,
 * and unbind() nulls them again.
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
 * Binds the four views of one followed-user row (item_user); no click handlers are bound here.
 */
public class FollowActivity$HolderUser_ViewBinding implements Unbinder {
  private FollowActivity.HolderUser target;

  @UiThread
  public FollowActivity$HolderUser_ViewBinding(FollowActivity.HolderUser target, View source) {
    // Set first so that unbind() can detect a repeat call by finding it null.
    this.target = target;

    // Lookups are scoped to this row's root, so the same ids in other rows are not picked up; a
    // missing or mistyped view throws here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity.HolderUser target = this.target;
    // A second unbind() throws, since the four fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvFollower = null;
    target.ivFollow = null;
  }
}
