package com.jalrolio.solaragent.station;

import static com.jalrolio.solaragent.Views.all;
import static com.jalrolio.solaragent.Views.click;
import static com.jalrolio.solaragent.Views.idle;
import static com.jalrolio.solaragent.Views.mainTabs;
import static com.jalrolio.solaragent.Views.row;
import static com.jalrolio.solaragent.Views.text;
import static com.jalrolio.solaragent.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.net.Api;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.Views;
import com.jalrolio.solaragent.activity.MainActivity;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.fragment.ChartFragment;
import com.jalrolio.solaragent.fragment.DayFragment;
import com.jalrolio.solaragent.fragment.InverterFragment;
import com.jalrolio.solaragent.fragment.ListFragment;
import com.jalrolio.solaragent.fragment.MonthFragment;
import com.jalrolio.solaragent.fragment.SearchFragment;
import com.jalrolio.solaragent.fragment.StationFragment;
import com.jalrolio.solaragent.fragment.TotalFragment;
import com.jalrolio.solaragent.fragment.YearFragment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The station tab (list with its area filter, search) and a station's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class StationTest {
    private ActivityController<? extends FragmentActivity> screen;

    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn("13800138000", "123456");
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void listShowsAllStationsFiltersByAreaAndOpensOne() {
        openStationTab();
        ListFragment list = fragment(ListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rv_station_list);
        List<String> all = search(null, null, null, null, null);
        assertEquals(all, shown(rows, 0));

        list.onAddressSelect("广东省", "深圳市", "南山区");
        idle();
        List<String> nanshan = search("广东省", "深圳市", "南山区", null, null);
        assertTrue(nanshan.size() > 0 && nanshan.size() < all.size());
        assertEquals(nanshan, shown(rows, 0));
        assertEquals("广东省深圳市南山区", text(list.getView(), R.id.tv_select_district));

        row(rows, 0).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(StationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(nanshan.get(0), ((Station) next.getSerializableExtra("station")).getName());

        // a city equal to its province is sent as no city, not as the one picked before
        list.onAddressSelect("北京市", "北京市", "东城区");
        idle();
        List<String> dongcheng = search("北京市", null, "东城区", null, null);
        assertTrue(dongcheng.size() > 0);
        assertEquals(dongcheng, shown(rows, 0));
        // a pull-up ends at once and leaves the pull-down free to refresh, which drops the filter
        assertEquals(View.GONE, pull(rows, -200));
        pull(rows, 200);
        assertEquals(all, shown(rows, 0));
    }

    @Test
    public void searchFiltersByNameAndStatus() {
        openStationTab();
        ((ViewGroup) fragment(StationFragment.class).getView().findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        idle();
        RecyclerView rows = fragment(SearchFragment.class).getView().findViewById(R.id.rv_station_list);
        View header = row(rows, 0);
        type(header, R.id.et_station_name, "光伏");
        click(header, R.id.rl_station_status);
        RecyclerView items = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).get(0);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = row(items, i);
            if (all(item, TextView.class).get(0).getText().toString().equals("离线")) {
                item.performClick();
            }
        }
        idle();
        assertEquals("离线", text(header, R.id.tv_station_status));
        click(header, R.id.btn_search);
        List<String> expected = search(null, null, null, "光伏", "离线");
        assertTrue(expected.size() > 0 && expected.size() < search(null, null, null, "光伏", null).size());
        assertEquals(expected, shown(rows, 1));

        // the pull-down after a pull-up repeats the search in the area picked since, a city equal to its province as none
        SearchFragment search = fragment(SearchFragment.class);
        search.onAddressSelect("广东省", "深圳市", "南山区");
        assertEquals(View.GONE, pull(rows, -200));
        search.onAddressSelect("北京市", "北京市", "东城区");
        pull(rows, 200);
        List<String> dongcheng = search("北京市", null, "东城区", "光伏", "离线");
        assertTrue(dongcheng.size() > 0);
        assertEquals(dongcheng, shown(rows, 1));
    }

    @Test
    public void detailShowsTotalsChartsSteppedPeriodsAndInverterReadings() {
        Station station = Api.getInstance().searchStation(null, null, null, null, "JA18050001", null, null)
                .blockingFirst().getResult().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class).putExtra("station", station);
        screen = Robolectric.buildActivity(StationActivity.class, intent).setup();
        idle();
        View chart = fragment(ChartFragment.class).getView();
        assertEquals(String.valueOf(station.getTotalEnergy()), text(chart, R.id.tv_kwh_number));
        assertEquals("总收益约:" + station.getStationProfit().getStationsTotalProfit() + "元", text(chart, R.id.total_money));

        View day = fragment(DayFragment.class).getView();
        RealTimeDatas today = Api.getInstance().getRealTimeDatas(station.getId(), 0, null).blockingFirst().getResult();
        assertEquals("∑≈" + today.getRealTimeData().getRealTimeEnergy() + "kWh", text(day, R.id.tv_energy));
        assertEquals(today.getiChartDatas().size(),
                ((LineChartView) day.findViewById(R.id.lcv_chart)).getLineChartData().getLines().get(0).getValues().size());
        click(day, R.id.iv_left);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String yesterdayText = yesterday.getYear() + "-" + yesterday.getMonthValue() + "-" + yesterday.getDayOfMonth();
        assertEquals(yesterdayText, text(day, R.id.tv_time));
        assertEquals("∑≈" + Api.getInstance().getRealTimeDatas(station.getId(), 0, yesterdayText + " 00:00:00").blockingFirst()
                .getResult().getRealTimeData().getRealTimeEnergy() + "kWh", text(day, R.id.tv_energy));

        // step back to the nearest month whose length differs from this one's: its chart has its own number of days
        View month = fragment(MonthFragment.class).getView();
        assertEquals(YearMonth.now().lengthOfMonth(), columns(month));
        YearMonth shown = YearMonth.now();
        do {
            click(month, R.id.iv_left);
            shown = shown.minusMonths(1);
        } while (shown.lengthOfMonth() == YearMonth.now().lengthOfMonth());
        assertEquals(shown.getYear() + "-" + shown.getMonthValue(), text(month, R.id.tv_time));
        assertEquals(shown.lengthOfMonth(), columns(month));
        // a month picked in the dialog is where the arrows step on from
        pick(month, 2020, 1);
        click(month, R.id.iv_right);
        assertEquals("2020-2", text(month, R.id.tv_time));
        assertEquals(29, columns(month));

        View year = fragment(YearFragment.class).getView();
        assertEquals(12, columns(year));
        click(year, R.id.iv_left);
        assertEquals(String.valueOf(LocalDate.now().getYear() - 1), text(year, R.id.tv_time));
        assertEquals(12, columns(year));
        pick(year, 2020);
        click(year, R.id.iv_right);
        assertEquals("2021", text(year, R.id.tv_time));

        RealTimeDatas total = Api.getInstance().getRealTimeDatas(station.getId(), 3, null).blockingFirst().getResult();
        View totalView = fragment(TotalFragment.class).getView();
        assertEquals(total.getiChartDatas().size(), columns(totalView));
        assertEquals("∑≈" + total.getRealTimeData().getRealTimeEnergy() + "kWh", text(totalView, R.id.tv_energy));

        ((ViewGroup) screen.get().findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        idle();
        View inverter = fragment(InverterFragment.class).getView();
        assertTrue(inverter.isShown());
        assertEquals(station.getId(), text(inverter, R.id.tv_station_id));
        assertEquals(station.getStatus() == 0 ? "离线" : "在线", text(inverter, R.id.tv_state_online));
        assertTrue(text(inverter, R.id.tv_l1_voltage).matches("L1：电压：[0-9.]+V"));
    }

    /** Opens the time picker under the view, turns its wheels to the values and confirms. */
    private static void pick(View view, int... values) {
        click(view, R.id.tv_time);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(dialog, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        Views.withText(dialog, "确定").performClick();
        idle();
    }

    /** Drags the list by dy (down positive) in its refresh layout and lets go; returns the indicator's visibility. */
    private static int pull(RecyclerView rows, float dy) {
        row(rows, 0);
        ViewGroup layout = (ViewGroup) rows.getParent();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 500 + (action == MotionEvent.ACTION_DOWN ? 0 : dy), 0));
        }
        idle();
        return layout.getChildAt(1).getVisibility();
    }

    private void openStationTab() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        mainTabs(screen.get()).getChildAt(1).performClick();
        idle();
    }

    private static List<String> search(String province, String city, String district, String name, String status) {
        List<String> names = new ArrayList<>();
        for (Station s : Api.getInstance().searchStation(province, city, district, name, null, null, status).blockingFirst().getResult()) {
            names.add(s.getName());
        }
        return names;
    }

    private static List<String> shown(RecyclerView rows, int first) {
        List<String> names = new ArrayList<>();
        for (int i = first; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(row(rows, i), R.id.tv_station_name));
        }
        return names;
    }

    private static int columns(View root) {
        return ((ColumnChartView) root.findViewById(R.id.ccv_chart)).getColumnChartData().getColumns().size();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return Views.fragment(screen.get(), type);
    }
}
