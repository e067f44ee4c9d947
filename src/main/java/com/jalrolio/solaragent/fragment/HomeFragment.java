/*
 * Home screen listing nearby stations under a header with an advertising banner, network-wide
 * totals and shortcut buttons. initView sets up the list and pull-to-refresh. initData builds the
 * adapter and header and asks HomePresenter for adverts and totals. The station list is first
 * requested when a LocationEvent arrives, using coordinates read from SPUtils. Results come back
 * through showAdvertise, showTotalStation and showStation, and showStation appends to the shared
 * datas list. page and the stored coordinates are shared by location events, refresh and
 * load-more, which either restart at page 1 or advance one page.
 */
package com.jalrolio.solaragent.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.Advertise;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.TotalStation;
import com.jalrolio.common.event.LocationEvent;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.DensityUtils;
import com.jalrolio.common.utils.SPUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.ManualActivity;
import com.jalrolio.solaragent.activity.NearbyStationActivity;
import com.jalrolio.solaragent.activity.ScanActivity;
import com.jalrolio.solaragent.activity.ShopActivity;
import com.jalrolio.solaragent.adapter.HomeAdapter;
import com.jalrolio.solaragent.present.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zrq.divider.Divider;
import com.zyyoona7.lib.EasyPopup;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements OnRefreshLoadmoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    private Banner mBannerView;
    private TextView tvTotalNum;
    private TextView tvTotalCapacity;

    private HomeAdapter adapter;
    /**
     * Backing list handed to the adapter. It is changed in place, followed by an adapter notify,
     * and is never replaced.
     */
    private ArrayList<Station> datas;

    /**
     * Page number of the next nearby-station request. Refresh and location events reset it to 1,
     * and load-more raises it.
     */
    private int page = 1;
    /**
     * Coordinates are stored as strings. They stay null until the first LocationEvent, so a
     * refresh before then passes null.
     */
    private String latitude;
    private String longitude;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "光满满");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvHomeList.setLayoutManager(layoutManager);
        rvHomeList.addItemDecoration(Divider
                .builder()
                .height(DensityUtils.dip2px(0.5f))
                .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider))
                .build());
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so location events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new HomeAdapter(R.layout.layout_station_item_0, datas);
        adapter.bindToRecyclerView(rvHomeList);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_header, null);
        mBannerView = headerView.findViewById(R.id.banner_view);
        tvTotalNum = headerView.findViewById(R.id.tv_total_num);
        tvTotalCapacity = headerView.findViewById(R.id.tv_total_capacity);
        headerView.findViewById(R.id.ll_shop).setOnClickListener(this);
        headerView.findViewById(R.id.ll_manual).setOnClickListener(this);
        headerView.findViewById(R.id.ll_smart).setOnClickListener(this);
        // With isFirstOnly(false), the load animation plays every time a row scrolls into view,
        // not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(3);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);

        // Stations are not requested here; the first request waits for a location event.
        getP().getAdvertise();
        getP().totalStation();
    }

    public void showAdvertise(List<Advertise> advertiseList) {
        // The banner is given the Advertise objects themselves as image paths, so the loader casts
        // each one back and loads its picture with Picasso.
        mBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Advertise advertise = (Advertise) path;
                Picasso.with(context).load(advertise.getPicture()).into(imageView);
            }
        });
        mBannerView.setImages(advertiseList);
        // Slides change every 3000 ms.
        mBannerView.setDelayTime(3000);
        mBannerView.setIndicatorGravity(7);
        mBannerView.start();
    }

    /**
     * Capacity is scaled by thresholds and rounded up to at most two decimals, so 1234567 gives
     * 1.24GW and 2500 gives 2.5MW. At or below 1000 the raw double is printed, so 800 shows as
     * 800.0kW. The number format follows the default locale, including its grouping and decimal
     * separators.
     */
    public void showTotalStation(TotalStation totalStation) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.UP);
        String stationNum = String.valueOf(totalStation.getStationNums());
        double totalCapacity = totalStation.getTotalCapacity();
        tvTotalNum.setText(stationNum);
        String totalCapacityText;
        if (totalCapacity > 1000000) {
            totalCapacityText = numberFormat.format(totalCapacity / 1000000).concat("GW");
        } else if (totalCapacity > 1000) {
            totalCapacityText = numberFormat.format(totalCapacity / 1000).concat("MW");
        } else {
            totalCapacityText = String.valueOf(totalCapacity).concat("kW");
        }
        tvTotalCapacity.setText(totalCapacityText);
    }

    public void showStation(List<Station> stationList) {
        // Both the refresh and load-more indicators are closed, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Rows are appended here. A fresh list is cleared earlier, in onRefresh or
        // onLocationEvent.
        datas.addAll(stationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Station station = datas.get(position);
        XRouter.newIntent(getActivity())
                .to(NearbyStationActivity.class)
                .putSerializable("station", station)
                .launch();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop:
                XRouter.newIntent(getActivity())
                        .to(ShopActivity.class)
                        .launch();
                break;
            case R.id.ll_manual:
                XRouter.newIntent(getActivity())
                        .to(ManualActivity.class)
                        .launch();
                break;
            case R.id.ll_smart:
                // This shortcut only shows a toast.
                showToast("敬请期待");
                break;
        }
    }

    @OnClick(R.id.iv_menu)
    public void onViewClick(View view) {
        final EasyPopup menuPopup = new EasyPopup(getContext())
                .setOutsideTouchable(false)
                .setFocusAndOutsideEnable(true)
                .setContentView(R.layout.layout_menu_popup)
                .setWidth(DensityUtils.dip2px(120))
                .setHeight(DensityUtils.dip2px(80))
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .createPopup();
        menuPopup.showAtAnchorView(toolbar, 2, 4);
        // Popup items are looked up after createPopup, because they live in the popup's content
        // view.
        TextView bindTextView = menuPopup.getView(R.id.tv_bind);
        bindTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                XRouter.newIntent(getActivity())
                        .to(ScanActivity.class)
                        .launch();
            }
        });
        TextView phoneTextView = menuPopup.getView(R.id.tv_phone);
        phoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.dismiss();
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it the
                // dialer opens with the number.
                boolean canCall = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED;
                Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows are cleared before page 1 is requested so the two lists do not mix. The totals
        // are requested again as well.
        if (datas.size() > 0) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        getP().totalStation();
        getP().getNearbyStation(longitude, latitude, page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances to the next page and uses the coordinates stored by the last location event.
        page++;
        getP().getNearbyStation(longitude, latitude, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent locationEvent) {
        String location = locationEvent.getLocation();
        tvCity.setText(location == null ? "" : location);
        // The coordinates come from SPUtils, not from the event. When none are stored, the default
        // is the text of Double.MIN_VALUE, the smallest positive double, which is not zero.
        latitude = SPUtils.getInstance().getString("latitude", String.valueOf(Double.MIN_VALUE));
        longitude = SPUtils.getInstance().getString("longitude", String.valueOf(Double.MIN_VALUE));
        // A new position lists from page 1 again, replacing the rows.
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getP().getNearbyStation(longitude, latitude, page);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops while the fragment is stopped. Only showAdvertise starts it again.
        mBannerView.stopAutoPlay();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter newP() {
        return new HomePresenter();
    }
}
