/*
 * Binds OwnerActivity's toolbar, owner list and side bar by id in the activity's layout. unbind
 * nulls those fields, and calling it again throws IllegalStateException.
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
import com.jalrolio.solaragent.view.WaveSideBarView;

public class OwnerActivity_ViewBinding implements Unbinder {
  private OwnerActivity target;

  @UiThread
  public OwnerActivity_ViewBinding(OwnerActivity target) {
    // The search root is the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerActivity_ViewBinding(OwnerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOwnerList = Utils.findRequiredViewAsType(source, R.id.rv_owner_list, "field 'rvOwnerList'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerActivity target = this.target;
    // target is null after the first unbind, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvOwnerList = null;
    target.sideBar = null;
  }
}
