/*
 * Fills BookDetailActivity's four view fields from the layout and wires the back arrow to
 * onViewClicked. unbind nulls those fields and removes the listener. The findRequired lookups
 * throw, naming the quoted field or method, when an id is missing or has another view type, so a
 * layout mismatch fails at bind time.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds BookDetailActivity's views and back-button click; unbind() reverses both and may run only
 * once.
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  private View ivHeadBackView;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Without an explicit root view, lookups search the window's decor view, which holds the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a second unbind throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvContent = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
