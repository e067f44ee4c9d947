/*
 * Connects a MonthFragment to its inflated layout: the constructor looks up six required views by
 * id, stores them in the fragment's fields, and sends clicks on the left arrow, time label and
 * right arrow to the fragment's onViewClicked. It keeps its own references to those three
 * clickable views so that unbind can detach their listeners later. unbind may run only once; it
 * nulls the fragment's view fields and then clears the three listeners.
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

import lecho.lib.hellocharts.view.ColumnChartView;

public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  /**
   * Held only so unbind can remove the click listener; the same goes for the two fields below.
   */
  private View viewIvLeft;

  private View viewTvTime;

  private View viewIvRight;

  @UiThread
  public MonthFragment_ViewBinding(final MonthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that comes in while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ccvChart = Utils.findRequiredViewAsType(source, R.id.ccv_chart, "field 'ccvChart'", ColumnChartView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFragment target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTime = null;
    target.ivRight = null;
    target.ccvChart = null;
    target.tvEnergy = null;
    target.tvProfit = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
