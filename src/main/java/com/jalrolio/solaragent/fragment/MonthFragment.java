/*
 * Shows one station's energy and profit for one month, with a column chart of the daily figures;
 * the station comes from StationActivity.station. currentYear and currentMonth hold the month on
 * screen. The arrows step them with year wrap-around, and the picker sets them directly. Each
 * change asks the presenter for that month's data, with a start time of the form yyyy-M-01
 * 00:00:00. startTime keeps the shown month as yyyy-M so showData can work out how many days to
 * plot; showData pads the daily series with zero days to the month's end, sorts it by day and
 * draws it.
 */
package com.jalrolio.solaragent.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.ChartUtils;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.present.MonthPresenter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MonthFragment extends BaseFragment<MonthPresenter> {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.ccv_chart)
    ColumnChartView ccvChart;

    /**
     * The shown month as yyyy-M, without padding. It is null until the arrows or the picker are
     * used, and showData falls back to the current month while it is null.
     */
    private String startTime;
    private int currentYear;
    private int currentMonth;

    public static MonthFragment newInstance() {
        return new MonthFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month;
    }

    @Override
    public void initView() {
        // %s-%s leaves the month unpadded, so month 3 shows as year-3. The picker's yyyy-M pattern
        // writes the same form.
        currentYear = DateUtils.getCurYear();
        currentMonth = DateUtils.getCurMonth();
        tvTime.setText(String.format("%s-%s", currentYear, currentMonth));
    }

    @Override
    public void initData() {
        // The first load passes null as the start time, because no month has been chosen yet.
        getP().getRealTimeData(StationActivity.station.getId(), null);
    }

    @OnClick({R.id.iv_left, R.id.tv_time, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // 取前一个月数据
                if (currentMonth == 1) {
                    currentMonth = 12;
                    currentYear -= 1;
                } else {
                    currentMonth -= 1;
                }
                // startTime is updated along with the request so that showData sizes the chart for
                // this month.
                startTime = String.format("%s-%s", currentYear, currentMonth);
                // Start of the month: for example, year Y and month 2 give Y-2-01 00:00:00.
                String time2 = String.format("%s-%s", currentYear, currentMonth).concat("-01 00:00:00");
                getP().getRealTimeData(StationActivity.station.getId(), time2);
                tvTime.setText(String.format("%s-%s", currentYear, currentMonth));
                break;
            // Stepping forward from month 12 wraps to month 1 of the next year.
            case R.id.iv_right:
                // 取后一个月数据
                if (currentMonth == 12) {
                    currentMonth = 1;
                    currentYear += 1;
                } else {
                    currentMonth += 1;
                }
                startTime = String.format("%s-%s", currentYear, currentMonth);
                String time = String.format("%s-%s", currentYear, currentMonth).concat("-01 00:00:00");
                getP().getRealTimeData(StationActivity.station.getId(), time);
                tvTime.setText(String.format("%s-%s", currentYear, currentMonth));
                break;
            case R.id.tv_time:
                // Opens a year-and-month picker as a dialog that starts at today. The six setType
                // flags enable only the year and month columns.
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // yyyy-M matches the %s-%s form used by the arrows, so startTime parses
                        // the same way in showData.
                        String time = DateUtils.date2String(date.getTime(), "yyyy-M");
                        tvTime.setText(time);
                        startTime = time;
                        // the arrows step on from the picked month
                        currentYear = Integer.parseInt(DateUtils.date2String(date.getTime(), "yyyy"));
                        currentMonth = Integer.parseInt(DateUtils.date2String(date.getTime(), "M"));
                        getP().getRealTimeData(StationActivity.station.getId(),
                                time.concat("-01 00:00:00"));
                    }
                })
                        .setBgColor(Color.WHITE)
                        .setSubmitColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white))
                        .setCancelColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white))
                        .setTextColorCenter(ContextCompat.getColor(AppUtils.getContext(), R.color.text_primary))
                        .isDialog(true)
                        .setDate(Calendar.getInstance())
                        .setTitleBgColor(ContextCompat.getColor(AppUtils.getContext(), R.color.colorPrimary))
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build().show();
                break;
        }
    }

    /**
     * Writes the energy and profit totals, then builds a full month of daily columns. The first
     * and last entries are taken as the lowest and highest days. Zero entries are added before the
     * first and after the last, and the list is sorted. Example: in a 30-day month with data for
     * days 3 to 10, days 1, 2 and 11 to 30 are added, giving 30 columns. Days missing between the
     * first and last entries are not filled.
     */
    public void showData(RealTimeDatas realTimeDatas) {
        RealTimeDatas.RealTimeData realTimeData = realTimeDatas.getRealTimeData();
        tvEnergy.setText(String.format("∑≈%skWh", realTimeData.getRealTimeEnergy()));
        tvProfit.setText(String.format("¥≈%s元", realTimeData.getRealTimeProfit()));
        // 图表
        List<RealTimeDatas.IChartDatas> iChartDatas = realTimeDatas.getiChartDatas();
        int size = iChartDatas.size();
        int lastDay = 0;
        // 补齐容量数据
        if (size > 0) {
            // Time strings must be plain day numbers, or parseInt throws.
            RealTimeDatas.IChartDatas lastData = iChartDatas.get(size - 1);
            RealTimeDatas.IChartDatas firstData = iChartDatas.get(0);
            // With an empty list, lastDay stays 0, so every day from 1 to days is added as zero.
            lastDay = Integer.parseInt(lastData.getTime());
            int firstDay = Integer.parseInt(firstData.getTime());
            for (int t = 1; t < firstDay; t++) {
                iChartDatas.add(new RealTimeDatas.IChartDatas(String.valueOf(t), 0));
            }
        }
        int days;
        // The month length comes from startTime, the shown month that the arrows and the picker
        // set. Before either is used it is null and the current month counts.
        if (startTime != null) {
            days = DateUtils.getNumOfDayByMonth(DateUtils.string2Date(startTime, "yyyy-M").getTime());
        } else {
            days = DateUtils.getNumOfDayByMonth(System.currentTimeMillis());
        }
        // Adds zero days after the last reported day, up to the month's length.
        for (int j = lastDay + 1; j <= days; j++) {
            iChartDatas.add(new RealTimeDatas.IChartDatas(String.valueOf(j), 0));
        }
        // The numeric comparison keeps day 10 after day 2, which a string sort would not. The
        // subtraction cannot overflow for day numbers.
        Collections.sort(iChartDatas, new Comparator<RealTimeDatas.IChartDatas>() {
            @Override
            public int compare(RealTimeDatas.IChartDatas o1, RealTimeDatas.IChartDatas o2) {
                return Integer.parseInt(o1.getTime()) - Integer.parseInt(o2.getTime());
            }
        });
        // Lets a tapped column be selected before ChartUtils fills the chart.
        ccvChart.setValueSelectionEnabled(true);
        ChartUtils.setColumnChart(iChartDatas, ccvChart);
    }

    @Override
    public MonthPresenter newP() {
        return new MonthPresenter();
    }

}
