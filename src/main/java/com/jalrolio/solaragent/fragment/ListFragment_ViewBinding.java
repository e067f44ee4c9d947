/*
 * Binds ListFragment's district label, station list and refresh layout from the inflated layout,
 * and sends clicks on the label to onViewClicked. unbind clears the fields and the label's
 * listener, and it may run only once.
 */
package com.jalrolio.solaragent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolio.solaragent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListFragment_ViewBinding implements Unbinder {
    private ListFragment target;

    /**
     * Kept apart from the field so that unbind can remove the click listener after
     * tvSelectDistrict has been nulled.
     */
    private View tvSelectDistrictView;

    @UiThread
    public ListFragment_ViewBinding(final ListFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the label must exist in the
        // layout or binding fails here.
        view = Utils.findRequiredView(source, R.id.tv_select_district, "field 'tvSelectDistrict' and method 'onViewClicked'");
        target.tvSelectDistrict = Utils.castView(view, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
        tvSelectDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectDistrict = null;
        target.rvStationList = null;
        target.refreshLayout = null;

        tvSelectDistrictView.setOnClickListener(null);
        tvSelectDistrictView = null;
    }
}
