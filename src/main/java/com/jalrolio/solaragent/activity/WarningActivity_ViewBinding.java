/*
 * Binds four views of WarningActivity's layout to its fields and routes clicks on
 * tv_select_district to onViewClicked. unbind reverses both: it nulls the fields and removes the
 * click listener.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarningActivity_ViewBinding implements Unbinder {
  private WarningActivity target;

  /**
   * The clicked view is kept separately so unbind can detach its listener after the target's field
   * is nulled.
   */
  private View tvSelectDistrictView;

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The lookup and the cast are split because the same view also needs the click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_district, "field 'tvSelectDistrict' and method 'onViewClicked'");
    target.tvSelectDistrict = Utils.castView(view, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    tvSelectDistrictView = view;
    // The debouncing listener drops a click that follows another one too quickly, so the picker is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvWarningList = Utils.findRequiredViewAsType(source, R.id.rv_warning_list, "field 'rvWarningList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WarningActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSelectDistrict = null;
    target.refreshLayout = null;
    target.rvWarningList = null;

    // Removing the listener stops the view from calling back into the activity after unbind.
    tvSelectDistrictView.setOnClickListener(null);
    tvSelectDistrictView = null;
  }
}
