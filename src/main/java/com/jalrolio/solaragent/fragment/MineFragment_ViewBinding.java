/*
 * Binds the MineFragment layout. The constructor stores the toolbar and five SuperTextView rows in
 * the fragment's fields. It gives each row a debouncing click listener that passes the clicked
 * view to onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.jalrolio.solaragent.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null marks the bindings as already
   * released.
   */
  private MineFragment target;

  /**
   * The five View fields keep the raw row views so that unbind can remove their listeners after
   * the fragment's fields are cleared.
   */
  private View stvUser;

  private View stvOwner;

  private View stvAlarm;

  private View stvShare;

  private View stvAbout;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once as a plain View and then cast, because it serves both the stvUser
    // field and the click handler. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.stv_user, "field 'stvUser' and method 'onViewClicked'");
    target.stvUser = Utils.castView(view, R.id.stv_user, "field 'stvUser'", SuperTextView.class);
    stvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_owner, "field 'stvOwner' and method 'onViewClicked'");
    target.stvOwner = Utils.castView(view, R.id.stv_owner, "field 'stvOwner'", SuperTextView.class);
    stvOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_alarm, "field 'stvAlarm' and method 'onViewClicked'");
    target.stvAlarm = Utils.castView(view, R.id.stv_alarm, "field 'stvAlarm'", SuperTextView.class);
    stvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_share, "field 'stvShare' and method 'onViewClicked'");
    target.stvShare = Utils.castView(view, R.id.stv_share, "field 'stvShare'", SuperTextView.class);
    stvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onViewClicked'");
    target.stvAbout = Utils.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    stvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stvUser = null;
    target.stvOwner = null;
    target.stvAlarm = null;
    target.stvShare = null;
    target.stvAbout = null;

    // Listeners are removed through the saved views, because the fragment's fields were set to
    // null above.
    stvUser.setOnClickListener(null);
    stvUser = null;
    stvOwner.setOnClickListener(null);
    stvOwner = null;
    stvAlarm.setOnClickListener(null);
    stvAlarm = null;
    stvShare.setOnClickListener(null);
    stvShare = null;
    stvAbout.setOnClickListener(null);
    stvAbout = null;
  }
}
