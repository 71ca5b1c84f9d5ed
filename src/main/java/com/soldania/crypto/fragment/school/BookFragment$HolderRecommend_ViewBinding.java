/*
 * Looks up the image and name views inside a recommended-book cell and assigns them to the
 * HolderRecommend fields. unbind reverses this by nulling those fields and the binding's own
 * target reference.
 */
package com.soldania.crypto.fragment.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class BookFragment$HolderRecommend_ViewBinding implements Unbinder {
  private BookFragment.HolderRecommend target;

  public BookFragment$HolderRecommend_ViewBinding(BookFragment.HolderRecommend target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BookFragment.HolderRecommend target = this.target;
    // Each binding can be unbound only once: after the first call target is null, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
