/*
 * Binds the four views of one comment row (avatar, nick name, time and content) into a
 * TalkDetailActivity.Holder by looking them up by id within the row's view. unbind sets them back
 * to null, and a second unbind throws because the target has already been cleared.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalkDetailActivity$Holder_ViewBinding implements Unbinder {
  private TalkDetailActivity.Holder target;

  public TalkDetailActivity$Holder_ViewBinding(TalkDetailActivity.Holder target, View source) {
    this.target = target;

    // Each lookup fails and names the quoted field if the row layout lacks that id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkDetailActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
