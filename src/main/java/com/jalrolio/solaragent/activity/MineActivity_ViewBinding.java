/*
 * Binds MineActivity's five view fields by id and sends clicks on four of those views to
 * onViewClicked through debouncing listeners. Each clicked view is kept in its own field so unbind
 * can detach its listener later. unbind nulls the activity's fields and these references and
 * throws if it is called a second time.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalrolio.solaragent.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity while bound. unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private MineActivity target;

  /**
   * These keep the views that got click listeners, because unbind must clear those listeners after
   * the activity's fields are already null.
   */
  private View stvUserClickView;
  private View stvUpdateNameClickView;
  private View stvUpdatePasswordClickView;
  private View btnLoginOutClickView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Passing the window's decor view lets the lookup search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click listener, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.stv_user, "field 'stvUser' and method 'onViewClicked'");
    target.stvUser = Utils.castView(view, R.id.stv_user, "field 'stvUser'", SuperTextView.class);
    stvUserClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not open a
    // picker or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update_name, "field 'stvUpdateName' and method 'onViewClicked'");
    target.stvUpdateName = Utils.castView(view, R.id.stv_update_name, "field 'stvUpdateName'", SuperTextView.class);
    stvUpdateNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update_password, "field 'stvUpdatePassword' and method 'onViewClicked'");
    target.stvUpdatePassword = Utils.castView(view, R.id.stv_update_password, "field 'stvUpdatePassword'", SuperTextView.class);
    stvUpdatePasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", SuperButton.class);
    btnLoginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind hits this check because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stvUser = null;
    target.stvUpdateName = null;
    target.stvUpdatePassword = null;
    target.btnLoginOut = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    stvUserClickView.setOnClickListener(null);
    stvUserClickView = null;
    stvUpdateNameClickView.setOnClickListener(null);
    stvUpdateNameClickView = null;
    stvUpdatePasswordClickView.setOnClickListener(null);
    stvUpdatePasswordClickView = null;
    btnLoginOutClickView.setOnClickListener(null);
    btnLoginOutClickView = null;
  }
}
