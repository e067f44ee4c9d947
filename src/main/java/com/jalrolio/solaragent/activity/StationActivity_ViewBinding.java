/*
 * Binds the toolbar, container and tab layout of StationActivity's layout to its fields, and
 * clears them again on unbind.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;
import com.flyco.tablayout.CommonTabLayout;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  @UiThread
  public StationActivity_ViewBinding(StationActivity target) {
    // The window decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivity_ViewBinding(StationActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StationActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flContainer = null;
    target.tabLayout = null;
  }
}
