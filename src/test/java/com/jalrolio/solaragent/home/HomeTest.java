/*
 * Exercises MainActivity's home list, menu popup, header shortcuts and map tab, comparing what the
 * screens show with answers fetched directly from the same API. Before each test, the location
 * controller singleton is cleared and a GPS fix is simulated; only then is the activity built and
 * idled, so it lists stations near that fix. tearDown walks the activity through pause, stop and
 * destroy. Expected lists come from names, which asks nearbyStation for one page of ten. shown
 * reads the station names off the home list, skipping its header row, and locate moves the fix and
 * taps the map's locate button to make the list reload.
 */
package com.jalrolio.solaragent.home;

import static com.jalrolio.solaragent.Views.idle;
import static com.jalrolio.solaragent.Views.mainTabs;
import static com.jalrolio.solaragent.Views.row;
import static com.jalrolio.solaragent.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.Summary;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.TestServer;
import com.jalrolio.solaragent.Views;
import com.jalrolio.solaragent.activity.MainActivity;
import com.jalrolio.solaragent.activity.ManualActivity;
import com.jalrolio.solaragent.activity.NearbyStationActivity;
import com.jalrolio.solaragent.activity.ScanActivity;
import com.jalrolio.solaragent.activity.ShopActivity;
import com.jalrolio.solaragent.controller.BaiduLocationController;
import com.jalrolio.solaragent.fragment.HomeFragment;
import com.jalrolio.solaragent.fragment.ListFragment;
import com.jalrolio.solaragent.fragment.MapFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/** Home, its menu and header, and the map tab, on MainActivity after a device location fix. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The fix every test starts from; its longitude is also compared, as a string, with the one
     * the app stores.
     */
    private static final double LNG = 113.95;
    private static final double LAT = 22.53;
    private ApiServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800138000", "123456");
        // the controller is a process-wide singleton; drop the one holding an earlier test's application
        Field instance = BaiduLocationController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Simulated before the activity is built, so its first location lookup finds this fix.
        moveTo(LNG, LAT);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void homeShowsAdvertsTotalsAndNearestStationsThenRefreshesLoadsMoreOpensOneAndRelistsOnEachFix() {
        HomeFragment home = fragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.rv_home_list);
        View header = row(list, 0);
        ViewGroup banner = header.findViewById(R.id.banner_view);
        // one page per advert plus the row of dots
        assertEquals(Api.getInstance().getAdvertise().blockingFirst().getResult().size() + 1, banner.getChildCount());
        assertEquals(String.valueOf(Api.getInstance().totalStation().blockingFirst().getResult().getStationNums()),
                text(header, R.id.tv_total_num));
        // The app stores the fix's longitude in preferences as the same text String.valueOf gives,
        // 113.95.
        assertEquals(String.valueOf(LNG), SPUtils.getInstance().getString("longitude", null));
        List<String> nearest = names(LNG, LAT, 1);
        // Guards against two empty lists passing the equality check.
        assertTrue(nearest.size() > 0);
        assertEquals(nearest, shown(list));

        SmartRefreshLayout refresh = home.getView().findViewById(R.id.refresh_layout);
        // A refresh replaces the list with page 1 again, and load-more then appends page 2, so the
        // shown names equal page 1 followed by page 2.
        home.onRefresh(refresh);
        assertEquals(nearest, shown(list));
        home.onLoadmore(refresh);
        List<String> twoPages = new ArrayList<>(nearest);
        twoPages.addAll(names(LNG, LAT, 2));
        assertEquals(twoPages, shown(list));

        // Row 0 is the header, so row 1 is the first station, the one passed on as the station
        // extra.
        row(list, 1).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NearbyStationActivity.class.getName(), next.getComponent().getClassName());
        Station station = (Station) next.getSerializableExtra("station");
        assertEquals(nearest.get(0), station.getName());
        NearbyStationActivity detail = Robolectric.buildActivity(NearbyStationActivity.class, next).setup().get();
        assertEquals(station.getAddress(), ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());

        // a fix at another place lists from its page 1, each station once; so does one after the screen was left
        locate(120.13, 30.28);
        // names queries page 1 at the new coordinates; equality also proves the earlier two pages
        // were dropped rather than added to.
        assertEquals(names(120.13, 30.28, 1), shown(list));
        // A full pause, stop, restart and resume cycle; the next fix must still reload the list
        // instead of being ignored or appended.
        main.pause().stop().restart().start().resume();
        locate(118.79, 32.05);
        assertEquals(names(118.79, 32.05, 1), shown(list));
    }

    @Test
    public void menuOpensScanAndCallsTheHotline() {
        View menuButton = fragment(HomeFragment.class).getView().findViewById(R.id.iv_menu);
        menuButton.performClick();
        idle();
        // Each tap on the menu shows a new popup, so its content is read from the latest popup
        // window every time.
        popupView(R.id.tv_bind).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        menuButton.performClick();
        idle();
        popupView(R.id.tv_phone).performClick();
        // without the call permission the dialer opens with the number; with it the call starts
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // Granting CALL_PHONE to the application switches the same menu row from dialing to
        // calling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        menuButton.performClick();
        idle();
        popupView(R.id.tv_phone).performClick();
        Intent call = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void headerOpensShopAndManualPagesAndSmartIsComing() throws Exception {
        View header = row((RecyclerView) fragment(HomeFragment.class).getView().findViewById(R.id.rv_home_list), 0);
        // Each shortcut opens its own web screen, which loads a path on the test server.
        assertPage(header, R.id.ll_shop, ShopActivity.class, "/shop");
        assertPage(header, R.id.ll_manual, ManualActivity.class, "/manual");
        header.findViewById(R.id.ll_smart).performClick();
        // The third shortcut only shows a coming-soon toast.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapMarksEveryListedStationAndShowsTheSummary() {
        // The tab at index 2 shows the map; the marker count is then compared with the item count
        // of ListFragment's station list.
        mainTabs(main.get()).getChildAt(2).performClick();
        idle();
        View map = fragment(MapFragment.class).getView();
        RecyclerView stations = fragment(ListFragment.class).getView().findViewById(R.id.rv_station_list);
        // Markers are read as the children of the map view's first child, one per station.
        ViewGroup markers = (ViewGroup) ((ViewGroup) map.findViewById(R.id.map_view)).getChildAt(0);
        assertTrue(stations.getAdapter().getItemCount() > 0);
        // Checked before and after the area pick: each time the markers match the listed stations
        // one for one.
        assertEquals(stations.getAdapter().getItemCount(), markers.getChildCount());
        // an area pick leaves only its stations marked
        fragment(ListFragment.class).onAddressSelect("广东省", "深圳市", "南山区");
        idle();
        assertTrue(stations.getAdapter().getItemCount() > 0);
        assertEquals(stations.getAdapter().getItemCount(), markers.getChildCount());
        Summary summary = Api.getInstance().getSummary().blockingFirst().getResult();
        // The summary labels are the API's numbers with units appended: 个 for stations, kWh for
        // the day's energy and kW for installed capacity.
        assertEquals(summary.getStationsNum() + "个", text(map, R.id.tv_total_station));
        assertEquals(summary.getStationsDayEnergy() + "kWh", text(map, R.id.tv_day_capacity));
        assertEquals(summary.getStationsCapacity() + "kW", text(map, R.id.tv_total_installed));
    }

    /**
     * Taps a header shortcut and checks which activity it starts. It replays that intent, checks
     * that the web view loaded the server URL with the given path, then fetches that URL to
     * confirm it serves an HTML page.
     */
    private void assertPage(View header, int id, Class<?> screen, String path) throws Exception {
        header.findViewById(id).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // asSubclass narrows the Class so buildActivity accepts it; it throws if the screen is not
        // an Activity.
        WebView page = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), next).setup().get()
                .findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.url() + path, url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of the input, so next returns the whole
            // body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html"));
        }
    }

    private static void moveTo(double lng, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        // The fix is stamped with an accuracy of 30 m and the current time, and simulateLocation
        // hands it to the shadow LocationManager for the app to read.
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Moves the device and taps the map's locate button. */
    private void locate(double lng, double lat) {
        moveTo(lng, lat);
        fragment(MapFragment.class).getView().findViewById(R.id.iv_location).performClick();
        idle();
    }

    private static List<String> names(double lng, double lat, int page) {
        List<String> names = new ArrayList<>();
        // Ten per page, so each fetched page lines up with a page the list shows.
        for (Station s : Api.getInstance().nearbyStation(String.valueOf(lng), String.valueOf(lat), page, 10).blockingFirst().getResult()) {
            names.add(s.getName());
        }
        return names;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header row, reading one row per adapter position.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_station_name));
        }
        return names;
    }

    private View popupView(int id) {
        // Reads the content of the most recently shown popup window, which is the menu just
        // opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return popup.findViewById(id);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return Views.fragment(main.get(), type);
    }
}
