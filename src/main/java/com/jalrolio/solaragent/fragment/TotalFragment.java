/*
 * Shows the total output of the station held in StationActivity.station. When the fragment loads,
 * it asks TotalPresenter for data without a time. showData then fills the energy and profit labels
 * and draws the chart series as columns.
 */
package com.jalrolio.solaragent.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.utils.ChartUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.present.TotalPresenter;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class TotalFragment extends BaseFragment<TotalPresenter> {
    @BindView(R.id.ccv_chart)
    ColumnChartView ccvChart;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    public static TotalFragment newInstance() {
        return new TotalFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // StationActivity.station is a static field and must be non-null by now. The time argument
        // is null here, and the presenter decides what it stands for.
        getP().getRealTimeData(StationActivity.station.getId(), null);
    }

    public void showData(RealTimeDatas datas) {
        List<RealTimeDatas.IChartDatas> iChartDatas = datas.getiChartDatas();
        RealTimeDatas.RealTimeData realTimeData = datas.getRealTimeData();

        tvEnergy.setText(String.format("\u2211\u2248%skWh", realTimeData.getRealTimeEnergy()));
        tvProfit.setText(String.format("\u00a5\u2248%s元", realTimeData.getRealTimeProfit()));
        // Allows the user to tap a column to select it.
        ccvChart.setValueSelectionEnabled(true);
        ChartUtils.setColumnChart(iChartDatas, ccvChart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_total;
    }

    @Override
    public TotalPresenter newP() {
        return new TotalPresenter();
    }
}
