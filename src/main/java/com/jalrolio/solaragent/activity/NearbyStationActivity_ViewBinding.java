/*
 * Binds NearbyStationActivity's eight view fields by id in the activity's layout, with no click
 * listeners. unbind nulls each field and the stored activity, and a second call throws
 * IllegalStateException.
 */
package com.jalrolio.solaragent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;
import com.youth.banner.Banner;

public class NearbyStationActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which marks the bindings as cleared.
   */
  private NearbyStationActivity target;

  @UiThread
  public NearbyStationActivity_ViewBinding(NearbyStationActivity target) {
    // The decor view is the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyStationActivity_ViewBinding(NearbyStationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name is used in the error text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_createdAt, "field 'tvCreatedAt'", TextView.class);
    target.tvTotalCapacity = Utils.findRequiredViewAsType(source, R.id.tv_total_capacity, "field 'tvTotalCapacity'", TextView.class);
    target.tvTotalEnergy = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'tvTotalEnergy'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.bannerStationImage = Utils.findRequiredViewAsType(source, R.id.banner_station_image, "field 'bannerStationImage'", Banner.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStationActivity target = this.target;
    // Because target was nulled on the first call, calling unbind again fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.tvAddress = null;
    target.tvCreatedAt = null;
    target.tvTotalCapacity = null;
    target.tvTotalEnergy = null;
    target.tvPicture = null;
    target.bannerStationImage = null;
    target.ivDefault = null;
  }
}
