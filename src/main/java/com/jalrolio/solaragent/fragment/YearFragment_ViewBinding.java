/*
 * Connects a YearFragment to the views in its layout: the constructor looks up each required view,
 * stores it in the fragment's fields and wires three of them to the fragment's onViewClicked, and
 * unbind undoes all of this. The three clickable views are also kept in this object's own fields
 * so their listeners can be removed later. unbind may run only once after construction.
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

public class YearFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private YearFragment target;

  private View view2131230844;

  private View view2131231070;

  private View view2131230845;

  @UiThread
  public YearFragment_ViewBinding(final YearFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // listed view must exist there.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131230844 = view;
    // The debounced listener forwards the clicked view itself, so onViewClicked must tell the
    // three sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click handling.
    target.ccvChart = Utils.findRequiredViewAsType(source, R.id.ccv_chart, "field 'ccvChart'", ColumnChartView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearFragment target = this.target;
    // A second call finds target already null and throws, because the line below clears it before
    // any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTime = null;
    target.ivRight = null;
    target.ccvChart = null;
    target.tvEnergy = null;
    target.tvProfit = null;

    // The anonymous listeners capture the fragment, so removing them drops the views' references
    // back to it.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
