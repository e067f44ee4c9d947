/*
 * Connects OwnerInfoActivity to its layout by looking up each bound view in a source view and
 * storing it in the activity's fields. Clicks on the five SuperTextView rows are routed to the
 * single onViewClicked handler. It keeps its own references to those five clickable views so
 * unbind can later detach their listeners. unbind may run only once, and a second call throws.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.jalrolio.solaragent.R;

public class OwnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private OwnerInfoActivity target;

  private View nameView;
  private View phoneNumberView;
  private View idCardView;
  private View stationView;
  private View inputView;

  @UiThread
  public OwnerInfoActivity_ViewBinding(OwnerInfoActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerInfoActivity_ViewBinding(final OwnerInfoActivity target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has another type, the Utils lookups throw
    // with the quoted field description instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_name, "field 'stvName' and method 'onViewClicked'");
    target.stvName = Utils.castView(view, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    nameView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking
    // after the current one. This keeps a fast double tap from opening two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_phone_number, "field 'stvPhoneNumber' and method 'onViewClicked'");
    target.stvPhoneNumber = Utils.castView(view, R.id.stv_phone_number, "field 'stvPhoneNumber'", SuperTextView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_id_card, "field 'stvIdCard' and method 'onViewClicked'");
    target.stvIdCard = Utils.castView(view, R.id.stv_id_card, "field 'stvIdCard'", SuperTextView.class);
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_station, "field 'stvStation' and method 'onViewClicked'");
    target.stvStation = Utils.castView(view, R.id.stv_station, "field 'stvStation'", SuperTextView.class);
    stationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_input, "field 'stvInput' and method 'onViewClicked'");
    target.stvInput = Utils.castView(view, R.id.stv_input, "field 'stvInput'", SuperTextView.class);
    inputView = view;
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
    OwnerInfoActivity target = this.target;
    // target is cleared right after this check, so any repeated call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stvName = null;
    target.stvPhoneNumber = null;
    target.stvIdCard = null;
    target.stvStation = null;
    target.stvInput = null;

    // The anonymous listeners capture target, so they are cleared along with the fields to stop
    // the views from holding the activity.
    nameView.setOnClickListener(null);
    nameView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    idCardView.setOnClickListener(null);
    idCardView = null;
    stationView.setOnClickListener(null);
    stationView = null;
    inputView.setOnClickListener(null);
    inputView = null;
  }
}
