/*
 * Fills the fifteen TextView fields of an InverterFragment from its inflated layout and clears
 * them again on unbind. Each view is looked up by id and checked for type. If a layout lacks one
 * of these ids, or holds another view type under it, binding fails right away with the quoted
 * field name in the message rather than later inside showData. No click handlers are wired, so
 * unbind only drops the references.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;

public class InverterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here as its already-cleared
     * marker.
     */
    private InverterFragment target;

    @UiThread
    public InverterFragment_ViewBinding(InverterFragment target, View source) {
        this.target = target;

        // These lookups are independent of one another and read only from source, so their order
        // carries no meaning.
        target.tvStationId = Utils.findRequiredViewAsType(source, R.id.tv_station_id, "field 'tvStationId'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvStateOnline = Utils.findRequiredViewAsType(source, R.id.tv_state_online, "field 'tvStateOnline'", TextView.class);
        target.tvPv1 = Utils.findRequiredViewAsType(source, R.id.tv_pv1, "field 'tvPv1'", TextView.class);
        target.tvPv2 = Utils.findRequiredViewAsType(source, R.id.tv_pv2, "field 'tvPv2'", TextView.class);
        target.tvPv3 = Utils.findRequiredViewAsType(source, R.id.tv_pv3, "field 'tvPv3'", TextView.class);
        target.tvL1Voltage = Utils.findRequiredViewAsType(source, R.id.tv_l1_voltage, "field 'tvL1Voltage'", TextView.class);
        target.tvL1Electricity = Utils.findRequiredViewAsType(source, R.id.tv_l1_electricity, "field 'tvL1Electricity'", TextView.class);
        target.tvL1Frequency = Utils.findRequiredViewAsType(source, R.id.tv_l1_frequency, "field 'tvL1Frequency'", TextView.class);
        target.tvL2Voltage = Utils.findRequiredViewAsType(source, R.id.tv_l2_voltage, "field 'tvL2Voltage'", TextView.class);
        target.tvL2Electricity = Utils.findRequiredViewAsType(source, R.id.tv_l2_electricity, "field 'tvL2Electricity'", TextView.class);
        target.tvL2Frequency = Utils.findRequiredViewAsType(source, R.id.tv_l2_frequency, "field 'tvL2Frequency'", TextView.class);
        target.tvL3Voltage = Utils.findRequiredViewAsType(source, R.id.tv_l3_voltage, "field 'tvL3Voltage'", TextView.class);
        target.tvL3Electricity = Utils.findRequiredViewAsType(source, R.id.tv_l3_electricity, "field 'tvL3Electricity'", TextView.class);
        target.tvL3Frequency = Utils.findRequiredViewAsType(source, R.id.tv_l3_frequency, "field 'tvL3Frequency'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InverterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind call hits the check above and throws.
        this.target = null;

        // Dropping these references lets the old view tree be collected while the fragment itself
        // lives on, so showData must not run after this point.
        target.tvStationId = null;
        target.tvUpdateTime = null;
        target.tvStateOnline = null;
        target.tvPv1 = null;
        target.tvPv2 = null;
        target.tvPv3 = null;
        target.tvL1Voltage = null;
        target.tvL1Electricity = null;
        target.tvL1Frequency = null;
        target.tvL2Voltage = null;
        target.tvL2Electricity = null;
        target.tvL2Frequency = null;
        target.tvL3Voltage = null;
        target.tvL3Electricity = null;
        target.tvL3Frequency = null;
    }
}
