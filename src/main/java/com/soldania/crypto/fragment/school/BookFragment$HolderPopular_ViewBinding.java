/*
 * Fills a popular-book row holder's ivPic and tvName fields with the image and name views found in
 * its item view. unbind nulls them again, so the holder no longer refers to that row's views.
 */
package com.soldania.crypto.fragment.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

public class BookFragment$HolderPopular_ViewBinding implements Unbinder {
  private BookFragment.HolderPopular target;

  public BookFragment$HolderPopular_ViewBinding(BookFragment.HolderPopular target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BookFragment.HolderPopular target = this.target;
    // Because the target is nulled just below, a second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
