/*
 * Binds the MapFragment layout. The constructor looks up the toolbar, four text views and the map
 * view by id and stores them in the fragment's fields, then sends the location icon's clicks to
 * onViewClick. unbind undoes this once: it clears those fields and removes the click listener.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.jalrolio.solaragent.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View ivLocation;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout and the fields must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDayCapacity = Utils.findRequiredViewAsType(source, R.id.tv_day_capacity, "field 'tvDayCapacity'", TextView.class);
    target.tvTotalCapacity = Utils.findRequiredViewAsType(source, R.id.tv_total_capacity, "field 'tvTotalCapacity'", TextView.class);
    target.tvTotalStation = Utils.findRequiredViewAsType(source, R.id.tv_total_station, "field 'tvTotalStation'", TextView.class);
    target.tvTotalInstalled = Utils.findRequiredViewAsType(source, R.id.tv_total_installed, "field 'tvTotalInstalled'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClick'");
    ivLocation = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDayCapacity = null;
    target.tvTotalCapacity = null;
    target.tvTotalStation = null;
    target.tvTotalInstalled = null;
    target.mapView = null;

    ivLocation.setOnClickListener(null);
    ivLocation = null;
  }
}
