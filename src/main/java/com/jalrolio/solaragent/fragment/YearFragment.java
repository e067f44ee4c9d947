/*
 * Shows a yearly column chart for the station in StationActivity.station, together with energy and
 * profit totals. The year starts at the current year; the arrows step it by one and a year-only
 * picker jumps to any year, and each change asks YearPresenter for data starting on the first of
 * January of that year. showData pads the monthly series out to months 1 to 12 before drawing.
 */
package com.jalrolio.solaragent.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.ChartUtils;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.present.YearPresenter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class YearFragment extends BaseFragment<YearPresenter> {
    Unbinder unbinder;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ccv_chart)
    ColumnChartView ccvChart;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    /**
     * The year shown in tvTime; the arrows and the picker both keep it equal to the label, so
     * stepping carries on from the last year shown.
     */
    private int currentYear;

    public static YearFragment newInstance() {
        return new YearFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_year;
    }

    @Override
    public YearPresenter newP() {
        return new YearPresenter();
    }

    @Override
    public void initView() {
        currentYear = DateUtils.getCurYear();
        tvTime.setText(String.valueOf(currentYear));
    }

    @Override
    public void initData() {
        // The first request sends no time, while later requests send the start of the chosen year.
        getP().getRealTimeData(StationActivity.station.getId(), null);
    }

    public void showData(RealTimeDatas datas) {
        RealTimeDatas.RealTimeData realTimeData = datas.getRealTimeData();

        tvEnergy.setText(String.format("\u2211\u2248%skWh", realTimeData.getRealTimeEnergy()));
        tvProfit.setText(String.format("\u00a5\u2248%s元", realTimeData.getRealTimeProfit()));

        List<RealTimeDatas.IChartDatas> data = datas.getiChartDatas();
        // If the list is empty, maxTime stays 0, so the loop below adds all twelve months.
        int maxTime = 0;
        int dataSize = data.size();
        if (dataSize > 0) {
            // Times are parsed as month numbers, and the list is taken to be in ascending order
            // with the earliest month first; a non-numeric time throws NumberFormatException.
            maxTime = Integer.parseInt(data.get(dataSize - 1).getTime());
            int minTime = Integer.parseInt(data.get(0).getTime());
            // Example: months 3 to 5 arrive; this loop adds 1 and 2 and the next adds 6 to 12,
            // giving twelve entries. Gaps between the first and last month are not filled.
            for (int i = 1; i < minTime; i++) {
                data.add(new RealTimeDatas.IChartDatas(String.valueOf(i), 0.0));
            }
        }

        for (int i = maxTime + 1; i <= 12; i++) {
            data.add(new RealTimeDatas.IChartDatas(String.valueOf(i), 0.0));
        }
        // The padding is appended at the end, so the list is sorted numerically to restore month
        // order, which also keeps 10 after 9 rather than after 1.
        Collections.sort(data, new Comparator<RealTimeDatas.IChartDatas>() {
            @Override
            public int compare(RealTimeDatas.IChartDatas o1, RealTimeDatas.IChartDatas o2) {
                return Integer.parseInt(o1.getTime()) - Integer.parseInt(o2.getTime());
            }
        });
        ccvChart.setValueSelectionEnabled(true);
        ChartUtils.setColumnChart(data, ccvChart);
    }

    @OnClick({R.id.iv_left, R.id.tv_time, R.id.iv_right})
    public void onViewClicked(View view) {
        String time;
        switch (view.getId()) {
            case R.id.iv_left:
                currentYear--;
                tvTime.setText(String.valueOf(currentYear));
                // The request starts from the year's first instant; for a year Y the string is
                // Y-01-01 00:00:00.
                time = String.valueOf(currentYear).concat("-01-01 00:00:00");
                getP().getRealTimeData(StationActivity.station.getId(), time);
                break;
            case R.id.tv_time:
                // Only the year column is shown, and the picker opens at the current time.
                TimePickerView pickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String selectTime = DateUtils.date2String(date.getTime(), "yyyy");
                        tvTime.setText(selectTime);
                        // the arrows step on from the picked year
                        currentYear = Integer.parseInt(selectTime);
                        // Builds the same request string as the arrow branches, in two concat
                        // steps.
                        selectTime = selectTime.concat("-01-01");
                        getP().getRealTimeData(StationActivity.station.getId(), selectTime.concat(" 00:00:00"));
                    }

                })
                        .setBgColor(Color.WHITE)
                        .setSubmitColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white))
                        .setCancelColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white))
                        .setTextColorCenter(ContextCompat.getColor(AppUtils.getContext(), R.color.text_primary))
                        .isDialog(true)
                        .setDate(Calendar.getInstance())
                        .setTitleBgColor(ContextCompat.getColor(AppUtils.getContext(), R.color.colorPrimary))
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .build();
                pickerView.show();
                break;
            case R.id.iv_right:
                currentYear++;
                tvTime.setText(String.valueOf(currentYear));
                time = String.valueOf(currentYear).concat("-01-01 00:00:00");
                getP().getRealTimeData(StationActivity.station.getId(), time);
                break;
        }
    }

}
