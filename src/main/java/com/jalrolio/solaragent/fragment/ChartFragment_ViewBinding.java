/*
 * Connects ChartFragment's annotated view fields to views in its inflated layout and releases them
 * again. The constructor looks up each id in the source view and casts the view to the field's
 * type, failing at once if a view is absent or of another type. unbind may run at most once per
 * binding.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // The description string only appears in the exception raised when the id is missing or of the
    // wrong type.
    target.tvKwhNumber = Utils.findRequiredViewAsType(source, R.id.tv_kwh_number, "field 'tvKwhNumber'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    target.tabSelectDateType = Utils.findRequiredViewAsType(source, R.id.tab_select_date_type, "field 'tabSelectDateType'", SegmentTabLayout.class);
    target.flChartContainer = Utils.findRequiredViewAsType(source, R.id.fl_chart_container, "field 'flChartContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKwhNumber = null;
    target.totalMoney = null;
    target.tvCo2 = null;
    target.tabSelectDateType = null;
    target.flChartContainer = null;
  }
}
