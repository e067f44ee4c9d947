/*
 * Connects DayFragment's annotated fields to its layout and routes clicks on the two arrows and
 * the date label to onViewClicked. Each clickable view is kept in its own field so unbind can
 * remove the listener set on it. The chart and the two total labels are only looked up. Clicks
 * pass through DebouncingOnClickListener, which ignores a click that comes too soon after another,
 * so a quick double tap does not step the date twice.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;

import lecho.lib.hellocharts.view.LineChartView;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  private View view2131296477;

  private View view2131296781;

  private View view2131296481;

  @UiThread
  public DayFragment_ViewBinding(final DayFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so the same view can be stored in the
    // field and also given a listener. A missing view or a view of the wrong type throws.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296477 = view;
    // The clicked view is forwarded as p0, and onViewClicked tells the three views apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so only the typed lookup is needed.
    target.lcvChart = Utils.findRequiredViewAsType(source, R.id.lcv_chart, "field 'lcvChart'", LineChartView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayFragment target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTime = null;
    target.ivRight = null;
    target.lcvChart = null;
    target.tvProfit = null;
    target.tvEnergy = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
