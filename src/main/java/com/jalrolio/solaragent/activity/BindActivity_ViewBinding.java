/*
 * Wires BindActivity's views to its fields and routes clicks on five of them to the activity's
 * onViewClicked, then undoes all of it in unbind. The constructor finds each view by ID under the
 * given source view, casts it to the field's type and stores it on the target. The clickable views
 * are also kept in this object's own View fields so their listeners can be removed later. The
 * binding holds the target until unbind runs; unbind may be called only once and clears every
 * field and listener it set.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.jalrolio.solaragent.R;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private BindActivity target;

  /**
   * Each of these View fields keeps one clicked view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131296511;

  private View view2131296510;

  private View view2131296513;

  private View view2131296509;

  private View view2131296342;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Searches from the window's decor view, so every required ID must be somewhere in the
    // activity's inflated window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvComponentType = Utils.findRequiredViewAsType(source, R.id.tv_component_type, "field 'tvComponentType'", TextView.class);
    // A click-bound view is looked up once as a plain View and then cast for the field, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_component_type, "field 'llComponentType' and method 'onViewClicked'");
    target.llComponentType = Utils.castView(view, R.id.ll_component_type, "field 'llComponentType'", LinearLayout.class);
    view2131296511 = view;
    // Every listener here forwards to the one onViewClicked method, which must tell the views
    // apart by their IDs; the debouncing base class drops clicks that arrive while an earlier one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComponentPower = Utils.findRequiredViewAsType(source, R.id.tv_component_power, "field 'tvComponentPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_component_power, "field 'llComponentPower' and method 'onViewClicked'");
    target.llComponentPower = Utils.castView(view, R.id.ll_component_power, "field 'llComponentPower'", LinearLayout.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the other plain input fields get no listener, so they need no saved View field.
    target.etComponentCount = Utils.findRequiredViewAsType(source, R.id.et_component_count, "field 'etComponentCount'", EditText.class);
    target.tvInternetMode = Utils.findRequiredViewAsType(source, R.id.tv_internet_mode, "field 'tvInternetMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_internet_mode, "field 'llInternetMode' and method 'onViewClicked'");
    target.llInternetMode = Utils.castView(view, R.id.ll_internet_mode, "field 'llInternetMode'", LinearLayout.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etElectricityPrice = Utils.findRequiredViewAsType(source, R.id.et_electricity_price, "field 'etElectricityPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
    view2131296342 = view;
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
    BindActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the activity even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object itself
    // lives on.
    target.toolbar = null;
    target.etUserName = null;
    target.etPhoneNumber = null;
    target.tvComponentType = null;
    target.llComponentType = null;
    target.tvComponentPower = null;
    target.llComponentPower = null;
    target.etComponentCount = null;
    target.tvInternetMode = null;
    target.llInternetMode = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etDetailAddress = null;
    target.etElectricityPrice = null;
    target.btnSubmit = null;

    // Each listener is removed because the anonymous classes capture target and would otherwise
    // keep it reachable from the views.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
