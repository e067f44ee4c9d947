/*
 * Shows a Baidu map centred on the device's location, with red markers for stations and four
 * summary figures above it. initData wires everything up: it registers with EventBus, routes fixes
 * from the shared BaiduLocationController to locationSuccess, starts a location request and asks
 * the presenter for the summary, which showSummary formats into the text views. The isLocationNow
 * flag lets only the first fix after each request move the map, and the location button sets it
 * again. Station lists arrive as StationEvents on the main thread and replace all markers. The map
 * view's resume, pause and destroy calls follow the fragment's lifecycle.
 */
package com.jalrolio.solaragent.fragment;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.Summary;
import com.jalrolio.common.event.StationEvent;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.controller.BaiduLocationController;
import com.jalrolio.solaragent.present.MapPresenter;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseFragment<MapPresenter> implements BaiduMap.OnMapLoadedCallback,
        BaiduLocationController.UpdateListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_day_capacity)
    TextView tvDayCapacity;
    @BindView(R.id.tv_total_capacity)
    TextView tvTotalCapacity;
    @BindView(R.id.tv_total_station)
    TextView tvTotalStation;
    @BindView(R.id.tv_total_installed)
    TextView tvTotalInstalled;
    @BindView(R.id.map_view)
    TextureMapView mapView;

    // 定位相关声明
    private boolean isLocationNow;
    /**
     * Map controller taken from mapView in initData. Every map change in this class goes through
     * it, so it is null until initData runs.
     */
    private BaiduMap baiduMap;
    /**
     * Reused buffer of marker options. onStationEvent empties and refills it for each event, so
     * options from an earlier event are never added again.
     */
    private ArrayList<OverlayOptions> markerOptionsList;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "地图");
        // 移除地图视图中的第二个子视图
        mapView.removeViewAt(1);
    }

    @Override
    public void initData() {
        // Registration lets onStationEvent receive station lists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        markerOptionsList = new ArrayList<>();
        // The location controller is a shared instance, and this call routes its fixes to
        // locationSuccess.
        BaiduLocationController.getInstance().setUpdateListener(this);
        baiduMap = mapView.getMap();
        // Once the map has loaded, onMapLoaded sets the zoom.
        baiduMap.setOnMapLoadedCallback(this);
        // The flag is set before the client starts, so the first fix recentres the map.
        isLocationNow = true;
        BaiduLocationController.getInstance().startLocationClient();
        getP().getSummary();
    }

    @Override
    public void onMapLoaded() {
        // Only the zoom level is set, to 17, and the current centre is kept. locationSuccess uses
        // the same level when it recentres.
        MapStatus mapStatus = new MapStatus.Builder().zoom(17).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public void locationSuccess(BDLocation location) {
        // The flag is cleared at once, so later callbacks do nothing until onViewClick or initData
        // sets it again.
        if (isLocationNow) {
            isLocationNow = false;
            // 设置定位图层
            baiduMap.setMyLocationEnabled(true);
            // The accuracy circle uses the fix's radius. The heading is fixed at 100 rather than
            // read from the fix.
            MyLocationData myLocationData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
            // 自定义地址图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_geo);
            // NORMAL mode draws the location without making the map follow it. The true argument
            // enables the direction display with the ic_geo icon.
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, bitmapDescriptor);
            baiduMap.setMyLocationConfiguration(configuration);

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus mapStatus = new MapStatus.Builder().zoom(17).target(latLng).build();
            MapStatusUpdateFactory.newLatLng(latLng);
            // Centre and zoom change together in one animation, to the fix at zoom 17.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        }
    }

    /**
     * Daily energy, station count and installed capacity are shown as received, with units
     * appended. Total energy is scaled to GWh, MWh or kWh by its size.
     */
    public void showSummary(Summary summary) {
        tvDayCapacity.setText(String.format("%skWh", summary.getStationsDayEnergy()));
        tvTotalStation.setText(String.format("%s个", summary.getStationsNum()));
        // 转换容量单位
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // RoundingMode.UP rounds away from zero, so 1234567 becomes 1.234567 and shows as 1.24GWh,
        // never below the true value. Separators follow the default locale.
        nf.setRoundingMode(RoundingMode.UP);
        Double totalE = Double.valueOf(summary.getStationsTotalEnergy());

        // GWh is the starting value, and the two checks below overwrite it, so their order
        // matters. 500000 gives 500MWh, and exactly 1000000 gives 1,000MWh. 800 passes both checks
        // and ends as 800.0kWh, because String.valueOf on a Double keeps the .0 and skips the
        // formatter.
        String totalC = nf.format(totalE / 1000000).concat("GWh");
        if (totalE <= 1000000) {
            totalC = nf.format(totalE / 1000).concat("MWh");
        }
        if (totalE <= 1000) {
            totalC = String.valueOf(totalE).concat("kWh");
        }
        tvTotalCapacity.setText(totalC);
        // 装机
        tvTotalInstalled.setText(String.format("%skW", summary.getStationsCapacity()));
    }

    /**
     * This runs on the main thread because it adds map overlays. Each event's stations replace the
     * markers shown. Coordinates go to LatLng exactly as the station reports them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStationEvent(StationEvent event) {
        // Both the buffer and the map are cleared first, so only the new event's stations stay
        // visible.
        markerOptionsList.clear();
        baiduMap.clear();
        for (Station station : event.getStations()) {
            double lng = station.getLongitude();
            double lat = station.getLatitude();
            LatLng latLng = new LatLng(lat, lng);
            OverlayOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_marker));
            markerOptionsList.add(markerOptions);
        }
        // All markers are added in one call. An empty station list leaves the map with no markers.
        baiduMap.addOverlays(markerOptionsList);
    }

    @OnClick(R.id.iv_location)
    public void onViewClick() {
        // Sets the flag again so the next fix recentres the map, then starts a new location
        // request.
        isLocationNow = true;
        BaiduLocationController.getInstance().startLocationClient();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The map view resumes when the fragment becomes visible to the user, and it pauses with
        // the fragment's onPause.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The binding's unbind sets mapView to null, so it may already be gone here.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public MapPresenter newP() {
        return new MapPresenter();
    }

}
