/*
 * Connects OwnerInputActivity's fields to views in its layout and sends clicks on seven of them to
 * the activity's single onViewClicked method; unbind undoes all of it. The constructor finds each
 * view by id inside the source view and assigns it to the activity's field. For each clickable
 * view it also keeps its own reference, so unbind can still detach the listener after the
 * activity's fields are cleared. unbind may run only once; a second call throws.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalrolio.solaragent.R;

public class OwnerInputActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private OwnerInputActivity target;

  /**
   * These view references are separate from the activity's fields, so unbind can remove listeners
   * after it has already nulled target's fields.
   */
  private View stvBankNumberView;

  private View stvBankNameView;

  private View ivHkbView;

  private View ivFczView;

  private View ivTdzView;

  private View ivZjdzView;

  private View btnSureView;

  @UiThread
  public OwnerInputActivity_ViewBinding(OwnerInputActivity target) {
    // The window's decor view is the search root, so this works only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerInputActivity_ViewBinding(final OwnerInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent, so a missing or renamed id fails at bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.stv_bank_number, "field 'stvBankNumber' and method 'onViewClicked'");
    target.stvBankNumber = Utils.castView(view, R.id.stv_bank_number, "field 'stvBankNumber'", SuperTextView.class);
    stvBankNumberView = view;
    // Each listener passes on the clicked view, so onViewClicked can tell the seven controls apart
    // by id. DebouncingOnClickListener ignores a click that follows too closely on the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bank_name, "field 'stvBankName' and method 'onViewClicked'");
    target.stvBankName = Utils.castView(view, R.id.stv_bank_name, "field 'stvBankName'", SuperTextView.class);
    stvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hkb, "field 'ivHkb' and method 'onViewClicked'");
    target.ivHkb = Utils.castView(view, R.id.iv_hkb, "field 'ivHkb'", ImageView.class);
    ivHkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fcz, "field 'ivFcz' and method 'onViewClicked'");
    target.ivFcz = Utils.castView(view, R.id.iv_fcz, "field 'ivFcz'", ImageView.class);
    ivFczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tdz, "field 'ivTdz' and method 'onViewClicked'");
    target.ivTdz = Utils.castView(view, R.id.iv_tdz, "field 'ivTdz'", ImageView.class);
    ivTdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zjdz, "field 'ivZjdz' and method 'onViewClicked'");
    target.ivZjdz = Utils.castView(view, R.id.iv_zjdz, "field 'ivZjdz'", ImageView.class);
    ivZjdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // castView throws if the view at this id is not a SuperButton.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", SuperButton.class);
    btnSureView = view;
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
    OwnerInputActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stvBankNumber = null;
    target.stvBankName = null;
    target.ivHkb = null;
    target.ivFcz = null;
    target.ivTdz = null;
    target.ivZjdz = null;
    target.btnSure = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture target.
    stvBankNumberView.setOnClickListener(null);
    stvBankNumberView = null;
    stvBankNameView.setOnClickListener(null);
    stvBankNameView = null;
    ivHkbView.setOnClickListener(null);
    ivHkbView = null;
    ivFczView.setOnClickListener(null);
    ivFczView = null;
    ivTdzView.setOnClickListener(null);
    ivTdzView = null;
    ivZjdzView.setOnClickListener(null);
    ivZjdzView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
