/*
 * The constructor looks up each required view in the source and assigns it to the activity's
 * field. For the three clickable views it also keeps the view in a field of its own and installs a
 * debouncing listener. unbind reverses this: it nulls every activity field, then removes each
 * stored listener, and it can run only once.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.jalrolio.solaragent.R;

/**
 * Connects InputActivity's fields to its layout and routes clicks on the mode row, the project
 * row and the next button to onViewClicked.
 */
public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  /**
   * Kept so unbind can remove the listener on the mode row.
   */
  private View view2131296519;

  /**
   * Kept so unbind can remove the listener on the project row.
   */
  private View view2131296515;

  /**
   * Kept so unbind can remove the listener on the next button.
   */
  private View view2131296340;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // Without an explicit view, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is cast and stored.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etScanResult = Utils.findRequiredViewAsType(source, R.id.et_scan_result, "field 'etScanResult'", EditText.class);
    target.ivStationIdHint = Utils.findRequiredViewAsType(source, R.id.iv_station_id_hint, "field 'ivStationIdHint'", ImageView.class);
    // Divider views are bound as plain View, so no cast is done.
    target.dividerLine1 = Utils.findRequiredView(source, R.id.divider_line_1, "field 'dividerLine1'");
    target.llGoodweCode = Utils.findRequiredViewAsType(source, R.id.ll_goodwe_code, "field 'llGoodweCode'", LinearLayout.class);
    target.etGoodweCode = Utils.findRequiredViewAsType(source, R.id.et_goodwe_code, "field 'etGoodweCode'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvWorkMode = Utils.findRequiredViewAsType(source, R.id.tv_work_mode, "field 'tvWorkMode'", TextView.class);
    // The message names both the field and the click method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_work_mode, "field 'llWorkMode' and method 'onViewClicked'");
    target.llWorkMode = Utils.castView(view, R.id.ll_work_mode, "field 'llWorkMode'", LinearLayout.class);
    view2131296519 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is final so this listener can call into it, passing the clicked view along.
        target.onViewClicked(p0);
      }
    });
    target.dividerLine2 = Utils.findRequiredView(source, R.id.divider_line_2, "field 'dividerLine2'");
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'tvProjectNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_number, "field 'llProjectNumber' and method 'onViewClicked'");
    target.llProjectNumber = Utils.castView(view, R.id.ll_project_number, "field 'llProjectNumber'", LinearLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SuperButton.class);
    view2131296340 = view;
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
    InputActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners, so the activity holds no view references
    // afterwards.
    target.toolbar = null;
    target.etScanResult = null;
    target.ivStationIdHint = null;
    target.dividerLine1 = null;
    target.llGoodweCode = null;
    target.etGoodweCode = null;
    target.etIdCard = null;
    target.tvWorkMode = null;
    target.llWorkMode = null;
    target.dividerLine2 = null;
    target.tvProjectNumber = null;
    target.llProjectNumber = null;
    target.btnNext = null;

    // Removing the listener stops a view that outlives the binding from calling back into the
    // activity.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
