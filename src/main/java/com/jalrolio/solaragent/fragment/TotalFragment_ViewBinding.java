/*
 * Copies TotalFragment's column chart and its two summary labels out of the inflated layout into
 * its fields, and unbind sets them back to null.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TotalFragment_ViewBinding implements Unbinder {
  private TotalFragment target;

  @UiThread
  public TotalFragment_ViewBinding(TotalFragment target, View source) {
    this.target = target;

    // Each lookup throws during binding if the view is missing or of another type, so the fields
    // are never left null after the constructor.
    target.ccvChart = Utils.findRequiredViewAsType(source, R.id.ccv_chart, "field 'ccvChart'", ColumnChartView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccvChart = null;
    target.tvEnergy = null;
    target.tvProfit = null;
  }
}
