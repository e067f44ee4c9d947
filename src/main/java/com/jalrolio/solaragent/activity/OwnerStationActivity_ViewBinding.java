/*
 * Attaches OwnerStationActivity's toolbar and station list fields to views found by id in the
 * given source view, and releases them in unbind. No click listeners are set, so unbind only
 * clears the two fields. A second unbind throws because target is already null.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;

public class OwnerStationActivity_ViewBinding implements Unbinder {
  private OwnerStationActivity target;

  @UiThread
  public OwnerStationActivity_ViewBinding(OwnerStationActivity target) {
    // The window's decor view is the search root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerStationActivity_ViewBinding(OwnerStationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if rv_station_list is missing or is not a RecyclerView.
    target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvStationList = null;
  }
}
