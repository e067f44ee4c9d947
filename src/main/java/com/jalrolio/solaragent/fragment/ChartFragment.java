/*
 * Shows a station's lifetime summary above a segmented tab bar that switches a chart area between
 * day, month, year and total views. initView builds the four child fragments in the same order as
 * the tab titles and hands both to the tab layout, which places the selected fragment into the
 * chart container. initData then fills the summary text from the station held statically by
 * StationActivity, so that station must be set before this fragment loads its data.
 */
package com.jalrolio.solaragent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.Station;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

public class ChartFragment extends BaseFragment {
    @BindView(R.id.tv_kwh_number)
    TextView tvKwhNumber;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.tv_co2)
    TextView tvCo2;
    @BindView(R.id.tab_select_date_type)
    SegmentTabLayout tabSelectDateType;
    @BindView(R.id.fl_chart_container)
    FrameLayout flChartContainer;

    private ArrayList<Fragment> fragments;

    /**
     * Stores the station in the arguments bundle under the key "station", which keeps it with the
     * fragment across recreation.
     */
    public static ChartFragment newInstance(Station station) {
        ChartFragment fragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putSerializable("station", station);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Titles and fragments are matched by index, so a new tab needs an entry at the same
        // position in both.
        String[] mTitles = {"日", "月", "年", "总"};
        fragments = new ArrayList<>();
        fragments.add(DayFragment.newInstance());
        fragments.add(MonthFragment.newInstance());
        fragments.add(YearFragment.newInstance());
        fragments.add(TotalFragment.newInstance());
        tabSelectDateType.setTabData(mTitles, getActivity(), R.id.fl_chart_container, fragments);
    }

    @Override
    public void initData() {
        Station.StationProfitBean stationProfit = StationActivity.station.getStationProfit();
        tvKwhNumber.setText(String.valueOf(StationActivity.station.getTotalEnergy()));
        String stationsTotalProfit = stationProfit.getStationsTotalProfit();
        String stationsTotalCarbonDioxide = stationProfit.getStationsTotalCarbonDioxide();
        // Profit and CO2 values are inserted as the strings the station returns, with no rounding
        // here.
        totalMoney.setText(String.format("总收益约:%s元", stationsTotalProfit));
        tvCo2.setText(String.format("CO2减排:%s吨", stationsTotalCarbonDioxide));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    public Object newP() {
        // No presenter; this screen only displays values already held by the station.
        return null;
    }
}
