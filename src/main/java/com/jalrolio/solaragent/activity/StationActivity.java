/*
 * Shows one station, read from the "station" intent extra, under two tabs. The chart tab gets the
 * whole station and the inverter tab gets only its id. initView reads the station and builds the
 * tab entries, and initData relies on both when it creates the fragments. The tab layout then
 * swaps the fragments into fl_container.
 */
package com.jalrolio.solaragent.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.TabEntity;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.fragment.ChartFragment;
import com.jalrolio.solaragent.fragment.InverterFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class StationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    private ArrayList<Fragment> fragments;
    private ArrayList<CustomTabEntity> tabEntities;

    /**
     * Static, so the station opened most recently stays reachable from other classes after this
     * activity ends.
     */
    public static Station station;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station;
    }

    @Override
    public void initView() {
        // The extra must be present. A missing one leaves station null, and the next line throws.
        station = (Station) getIntent().getSerializableExtra("station");
        // A station with no name gets a fixed fallback title.
        setToolbar(toolbar, station.getName() == null ? "电站详情" : station.getName(), true);
        tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("图表", R.drawable.tab_chart_select, R.drawable.tab_chart_normal));
        tabEntities.add(new TabEntity("逆变器", R.drawable.tab_inverter_select, R.drawable.tab_inverter_normal));
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(ChartFragment.newInstance(station));
        fragments.add(InverterFragment.newInstance(station.getId()));
        // Tabs and fragments are matched by index, so both lists must keep the same order and
        // length: tab 0 shows the chart and tab 1 the inverters.
        tabLayout.setTabData(tabEntities, this, R.id.fl_container, fragments);
    }
}
