/*
 * Shows one day's energy curve for the current station, with arrow buttons and a date picker to
 * change the day. The shown date is kept as separate year, month and day fields plus that month's
 * length, and the arrows step through them by hand, carrying over month and year ends. Each date
 * change asks DayPresenter for that day's data, and showData takes the result to fill the two
 * totals and rebuild the line chart from scratch.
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.ChartUtils;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.present.DayPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class DayFragment extends BaseFragment<DayPresenter> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.lcv_chart)
    LineChartView lcvChart;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;

    /**
     * Month and day are 1-based, matching the picker's MONTH + 1 and the wrap checks at 1 and 12.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Days in the month of currentYear and currentMonth. The right arrow compares currentDay
     * against it to know when to roll into the next month, so it must be refreshed whenever the
     * month changes.
     */
    private int numberOfDayByMonth;

    public static DayFragment newInstance() {
        return new DayFragment();
    }

    @Override
    public void initView() {
        currentYear = DateUtils.getCurYear();
        currentMonth = DateUtils.getCurMonth();
        currentDay = DateUtils.getCurDay();
        tvTime.setText(String.format("%s-%s-%s", currentYear, currentMonth, currentDay));
        // The month length comes from the present time, so it agrees with the date fields just
        // read.
        numberOfDayByMonth = DateUtils.getNumOfDayByMonth(System.currentTimeMillis());

    }

    @Override
    public void initData() {
        // The first load passes no date string. Later loads pass a "yyyy-M-d 00:00:00" string
        // built from the date fields.
        getP().getRealTimeData(StationActivity.station.getId(), null);
    }

    /**
     * Each chart item becomes one point: its list index is the x value, its energy the y value,
     * and its time string labels that x position. Three items give points (0,e0), (1,e1) and
     * (2,e2). An empty list leaves a line with no points. A new LineChartData is built on every
     * call, so earlier data is replaced, not merged.
     */
    public void showData(RealTimeDatas realTimeDatas) {
        RealTimeDatas.RealTimeData realTimeData = realTimeDatas.getRealTimeData();
        List<RealTimeDatas.IChartDatas> datas = realTimeDatas.getiChartDatas();
        String realTimeEnergy = realTimeData.getRealTimeEnergy();
        String realTimeProfit = realTimeData.getRealTimeProfit();
        tvEnergy.setText(String.format("∑≈%skWh", realTimeEnergy));
        tvProfit.setText(String.format("¥≈%s元", realTimeProfit));

        List<AxisValue> axisXValues = new ArrayList<>();
        List<PointValue> pointValues = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            float index = (float) i;
            axisXValues.add(new AxisValue(index).setLabel(datas.get(i).getTime()));
            pointValues.add(new PointValue(index, (float) datas.get(i).getEnergy()));
        }
        lcvChart.setVisibility(View.VISIBLE);
        List<Line> lines = new ArrayList<>();
        lines.add(ChartUtils.getLine(pointValues));

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        lineChartData.setAxisXBottom(ChartUtils.getLineChartAxisX(axisXValues));
        lineChartData.setAxisYLeft(ChartUtils.getLineCharAxisY());

        // Zoom and value selection work on both axes. Container scroll lets horizontal gestures
        // cooperate with a scrolling parent.
        lcvChart.setInteractive(true);
        lcvChart.setValueSelectionEnabled(true);
        lcvChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        lcvChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lcvChart.setLineChartData(lineChartData);
    }

    @OnClick({R.id.iv_left, R.id.tv_time, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Stepping back from day 1 goes to the last day of the previous month: month 1
                // wraps to month 12 of the previous year. The new month's length is recomputed
                // from a parsed "yyyy-M" string. From day 1 of month 3 this gives month 2, day 28
                // or 29.
                if (currentDay == 1) {
                    if (currentMonth == 1) {
                        currentYear--;
                        currentMonth = 12;
                    } else {
                        currentMonth--;
                    }
                    numberOfDayByMonth = DateUtils.getNumOfDayByMonth(DateUtils.string2Date(String.format("%s-%s", currentYear, currentMonth), "yyyy-M").getTime());
                    currentDay = numberOfDayByMonth;
                } else {
                    currentDay--;
                }
                // The request and the label use the same unpadded string, such as year-3-5, with
                // midnight appended for the request.
                String leftDate = String.format("%s-%s-%s", currentYear, currentMonth, currentDay);
                getP().getRealTimeData(StationActivity.station.getId(), leftDate.concat(" 00:00:00"));
                tvTime.setText(leftDate);
                break;
            case R.id.tv_time:
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String selectDate = DateUtils.date2String(date.getTime(), "yyyy-M-d");
                        tvTime.setText(selectDate);
                        getP().getRealTimeData(StationActivity.station.getId(), selectDate.concat(" 00:00:00"));
                        // keep the arrow navigation in step with the picked date
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        currentYear = calendar.get(Calendar.YEAR);
                        currentMonth = calendar.get(Calendar.MONTH) + 1;
                        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                        numberOfDayByMonth = DateUtils.getNumOfDayByMonth(date.getTime());
                    }
                });
                // The type array shows only year, month and day. The picker opens as a dialog and
                // starts at today, not at the date being shown.
                TimePickerView timePickerView = pickerBuilder.setBgColor(Color.WHITE).
                        setSubmitColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white)).
                        setCancelColor(ContextCompat.getColor(AppUtils.getContext(), R.color.white)).
                        setTextColorCenter(ContextCompat.getColor(AppUtils.getContext(), R.color.text_primary))
                        .isDialog(true).setDate(Calendar.getInstance()).
                                setTitleBgColor(ContextCompat.getColor(AppUtils.getContext(), R.color.colorPrimary)).
                                setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                timePickerView.show();
                break;
            case R.id.iv_right:
                // Stepping past the month's last day resets the day to 1 and moves to the next
                // month, or from month 12 to month 1 of the next year. The new month's length is
                // then recomputed so the next forward step knows where that month ends.
                if (currentDay == numberOfDayByMonth) {
                    if (currentMonth == 12) {
                        currentYear++;
                        currentMonth = 1;
                    } else {
                        currentMonth++;
                    }
                    currentDay = 1;
                    numberOfDayByMonth = DateUtils.getNumOfDayByMonth(DateUtils.string2Date(String.format("%s-%s", currentYear, currentMonth), "yyyy-M").getTime());
                } else {
                    currentDay++;
                }
                String rightDate = String.format("%s-%s-%s", currentYear, currentMonth, currentDay);
                getP().getRealTimeData(StationActivity.station.getId(), rightDate.concat(" 00:00:00"));
                tvTime.setText(rightDate);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day;
    }

    @Override
    public DayPresenter newP() {
        return new DayPresenter();
    }
}
