/*
 * Sets a HolderBook's cover and name fields from its item_new_book row and nulls them again on
 * unbind. No listener is bound here, because item clicks go through the adapter's onItemClick.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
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
 * Binds the two item_new_book views of a BookListActivity.HolderBook.
 */
public class BookListActivity$HolderBook_ViewBinding implements Unbinder {
  private BookListActivity.HolderBook target;

  /**
   * source is the row's root view. Both ids must exist in it with the stated types, or
   * findRequiredViewAsType throws.
   */
  @UiThread
  public BookListActivity$HolderBook_ViewBinding(BookListActivity.HolderBook target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListActivity.HolderBook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
