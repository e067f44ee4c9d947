/*
 * Binds ForgetActivity's nine view fields and sends clicks on the captcha image, the code-timer
 * view and the confirm button to its onViewClicked. The constructor fills each field from the
 * source view by ID and keeps the three clickable views in its own fields. unbind nulls the
 * activity's fields, detaches those listeners and may be called only once.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.view.TimeTextView;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees that and throws.
   */
  private ForgetActivity target;

  /**
   * These three View fields hold the clickable views so unbind can remove their listeners
   * directly.
   */
  private View view2131296476;

  private View view2131296727;

  private View view2131296343;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root for every ID below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'", EditText.class);
    // Found once as a plain View and then cast, so the field and the click listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'ivImageCode' and method 'onViewClicked'");
    target.ivImageCode = Utils.castView(view, R.id.iv_image_code, "field 'ivImageCode'", ImageView.class);
    view2131296476 = view;
    // All three listeners call the same onViewClicked, which switches on the view's ID; the
    // debouncing base class drops clicks that come while one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_verify_code, "field 'ttvVerifyCode' and method 'onViewClicked'");
    // castView throws if the view at this ID is not a TimeTextView.
    target.ttvVerifyCode = Utils.castView(view, R.id.ttv_verify_code, "field 'ttvVerifyCode'", TimeTextView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", SuperButton.class);
    view2131296343 = view;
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
    ForgetActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhoneNumber = null;
    target.etImageCode = null;
    target.ivImageCode = null;
    target.etVerifyCode = null;
    target.ttvVerifyCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnSure = null;

    // Removing each listener drops the anonymous class that captures the activity.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
