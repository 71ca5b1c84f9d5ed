/*
 * Looks up LoginActivity's phone and password fields, agreement checkbox and eye icon under a root
 * view. It attaches a debounced click listener to seven views, each passing the clicked view to
 * onViewClicked(View). The one-argument constructor roots the lookup at the window's decor view.
 * Every clickable view is also kept in a field of this class so unbind() can detach its listener
 * after nulling the activity's four fields.
 */
package com.soldania.crypto.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldania.crypto.R;

/**
 * Binds LoginActivity's form views and routes its seven clickable views to onViewClicked(View),
 * which tells them apart by id; unbind() reverses both and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(), which uses null to reject a repeat call.
   */
  private LoginActivity target;

  /**
   * This and the other View fields below exist only for unbind(); ivEyeView duplicates
   * target.ivEye so its listener can still be removed after that field is nulled.
   */
  private View ivBackView;

  private View tvSignUpView;

  private View tvForgetView;

  private View tvSignInView;

  private View tvPrivacyView;

  private View tvAgreeView;

  private View ivEyeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or holds
    // another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rbAgree = Utils.findRequiredViewAsType(source, R.id.rb_agree, "field 'rbAgree'", CheckBox.class);
    // iv_eye is both a field and a click source, so it is found once as a plain View and the same
    // view is used for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    // castView throws if the view at iv_eye is not an ImageView.
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity tells the sources apart by its id, so all seven
        // listeners share one body.
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no field in the activity; they are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used because this.target is already null at this point.
    target.etPhone = null;
    target.etPassword = null;
    target.rbAgree = null;
    target.ivEye = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
