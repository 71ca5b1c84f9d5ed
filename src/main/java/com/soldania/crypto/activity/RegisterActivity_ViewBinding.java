/*
 * Fills RegisterActivity's title and two input fields and hooks the back and submit buttons. All
 * of them are looked up under the given root or, by default, under the window's decor view. Each
 * field must exist with its declared type or construction throws. The two listener views are
 * stored only so unbind() can remove them; unbind() also nulls the three fields and refuses a
 * second call.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds RegisterActivity's form and routes the back and submit clicks to onViewClicked(View).
 * FindPassWordActivity has no binding of its own, so ButterKnife uses this one for it too.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivHeadBackView;

  private View tvSubmitView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must already hold the activity's inflated layout, or the required lookups below throw.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // Debouncing drops a second tap that comes while the first is still being handled, so one tap
    // submits the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.etPhone = null;
    target.etPassword = null;

    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
