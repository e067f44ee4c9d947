/*
 * Binds RegisterActivity's fifteen annotated fields to views under a root view and sends clicks on
 * five of them, the code image, SMS button, address field, license image and register button, to
 * the activity's one onViewClicked. Each view is looked up by ID and must exist with the declared
 * type, or binding fails with a message naming the field. The five clickable views are also held
 * in this object's own fields, because unbind first nulls the activity's fields and only
 * afterwards removes the listeners through these references. unbind works once; a second call
 * throws.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.view.TimeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One reference per clicked view, used only by unbind to detach its listener.
   */
  private View ivImageCodeView;
  private View ttvVerifyCodeView;
  private View tvSelectAddressView;
  private View ivLicenseView;
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as root, so IDs are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity's field, remembered
    // here, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'", EditText.class);
    // findRequiredView plus castView is the two-step form of findRequiredViewAsType, needed
    // because the uncast View is also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_image_code, "field 'ivImageCode' and method 'onViewClicked'");
    target.ivImageCode = Utils.castView(view, R.id.iv_image_code, "field 'ivImageCode'", ImageView.class);
    ivImageCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread resets it,
    // so a double tap on any of the five views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ttv_verify_code, "field 'ttvVerifyCode' and method 'onViewClicked'");
    // The custom TimeTextView type is enforced here; any other view under ttv_verify_code fails
    // the cast.
    target.ttvVerifyCode = Utils.castView(view, R.id.ttv_verify_code, "field 'ttvVerifyCode'", TimeTextView.class);
    ttvVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etDepositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'etDepositBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvProgress gets no listener; it only shows upload status.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", SuperButton.class);
    btnRegisterView = view;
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
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity object lives on.
    target.toolbar = null;
    target.etPhoneNumber = null;
    target.etImageCode = null;
    target.ivImageCode = null;
    target.etVerifyCode = null;
    target.ttvVerifyCode = null;
    target.etPassword = null;
    target.etCompanyName = null;
    target.etInviteCode = null;
    target.etBankAccount = null;
    target.etDepositBank = null;
    target.tvSelectAddress = null;
    target.ivLicense = null;
    target.tvProgress = null;
    target.btnRegister = null;

    // Listeners are removed through the saved references because the activity's matching fields
    // were nulled just above.
    ivImageCodeView.setOnClickListener(null);
    ivImageCodeView = null;
    ttvVerifyCodeView.setOnClickListener(null);
    ttvVerifyCodeView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
