/*
 * Builds hellocharts models with the app's primary colour and grey axis text. setColumnChart turns
 * a list of energy readings straight into a column chart. getLine and the two axis helpers return
 * pieces that a caller puts together into a line chart.
 */
package com.jalrolio.common.utils;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.solaragent.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 电量图表：日曲线和月、年、总柱状图
 */
public class ChartUtils {

    /**
     * 每个数据一根柱子，X轴标签为数据的时间
     */
    public static void setColumnChart(List<RealTimeDatas.IChartDatas> datas, ColumnChartView chartView) {
        // The primary colour is read once and shared by every column.
        int color = ContextCompat.getColor(AppUtils.getContext(), R.color.colorPrimary);
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        // Column i sits at x = i and axis value i labels it, so three readings give columns at 0,
        // 1 and 2, each labelled with its time. An empty list gives an empty chart.
        for (int i = 0; i < datas.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            // Energy is narrowed to float because the chart model stores floats.
            values.add(new SubcolumnValue((float) datas.get(i).getEnergy(), color));
            // Value labels appear only for the column the user selects.
            columns.add(new Column(values).setHasLabelsOnlyForSelected(true));
            axisValues.add(new AxisValue(i).setLabel(datas.get(i).getTime()));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(axisValues).setTextColor(Color.GRAY));
        // The Y axis comes from the same helper as the line chart's, so both draw horizontal grid
        // lines.
        data.setAxisYLeft(getLineCharAxisY());
        chartView.setColumnChartData(data);
    }

    public static Line getLine(List<PointValue> pointValues) {
        // A cubic, filled curve with small points; values show only for the selected point.
        return new Line(pointValues)
                .setColor(ContextCompat.getColor(AppUtils.getContext(), R.color.colorPrimary))
                .setCubic(true)
                .setFilled(true)
                .setPointRadius(2)
                .setHasLabelsOnlyForSelected(true);
    }

    public static Axis getLineChartAxisX(List<AxisValue> axisValues) {
        // Label width is sized for at most 5 characters.
        return new Axis(axisValues).setTextColor(Color.GRAY).setMaxLabelChars(5);
    }

    public static Axis getLineCharAxisY() {
        return new Axis().setHasLines(true).setTextColor(Color.GRAY);
    }
}
