/*
 * Binds the four views of a recommended-user row to the fields of a ForYouFragment.HolderUser,
 * looking each one up by id in the row's root view. unbind clears those fields, and a second call
 * to it throws because the stored target is already null.
 */
package com.soldania.crypto.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForYouFragment$HolderUser_ViewBinding implements Unbinder {
  private ForYouFragment.HolderUser target;

  public ForYouFragment$HolderUser_ViewBinding(ForYouFragment.HolderUser target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    // ivFollow is the button that ForYouFragment wires to the follow request for this row.
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForYouFragment.HolderUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvFollower = null;
    target.ivFollow = null;
  }
}
