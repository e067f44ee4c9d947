/*
 * Lists stations in a pull-to-refresh RecyclerView and lets the user filter them by region.
 * initView sets up the list layout, divider, city picker and refresh listener, and initData
 * creates the adapter over the datas list and asks the presenter for all stations. Picking a
 * region or pulling down sends a new search through the presenter. showData then receives the
 * stations, posts them as a StationEvent, replaces the list contents and stops both refresh
 * indicators. Tapping a row opens StationActivity with that Station.
 */
package com.jalrolio.solaragent.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.base.XRouter;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.event.StationEvent;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.DensityUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.activity.StationActivity;
import com.jalrolio.solaragent.adapter.ListAdapter;
import com.jalrolio.solaragent.present.ListPresenter;
import com.jalrolio.solaragent.view.CityPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.socks.library.KLog;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//电站列表
public class ListFragment extends BaseFragment<ListPresenter> implements CityPicker.OnAddressSelectListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built once in initView and reused for every tap on the district label.
     */
    private OptionsPickerView cityPickerDialog;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter stops seeing updates.
     */
    private ArrayList<Station> datas;
    private ListAdapter adapter;
    /**
     * The region filter last sent to the presenter; mCity stays null when the picked city equals
     * its province.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvStationList.setLayoutManager(layoutManager);
        rvStationList.addItemDecoration(
                Divider.builder().height(DensityUtils.dip2px(0.5f))
                        .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider)).build());
        // Passing this means onAddressSelect is called when the user confirms a region.
        cityPickerDialog = CityPicker.getInstance(getContext()).getCityPickerDialog(getContext(), this);

        refreshLayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new ListAdapter(R.layout.layout_station_item_1, datas);
        adapter.bindToRecyclerView(rvStationList);
        adapter.setOnItemClickListener(this);
        // Passing false lets the load animation play every time a row scrolls into view, not only
        // the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(3);
        getP().searchAllStation();
    }

    public void showData(List<Station> list){
        KLog.d("电站个数："+list.size());
        // Every result, filtered or not, is posted on EventBus before the list changes, so
        // subscribers get the same stations the list is about to show. list must be non-null.
        EventBus.getDefault().post(new StationEvent(list));
        // Clearing first makes the new result replace the previous one instead of being appended
        // to it.
        if(datas.size() > 0){
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        datas.addAll(list);
        adapter.notifyDataSetChanged();
        // Both indicators are stopped so that neither keeps spinning once results have arrived.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    //点击列表项进入电站详情
    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
        // position indexes datas directly, which holds because the adapter shows exactly this
        // list.
        Station station = datas.get(position);
        XRouter.newIntent(getActivity()).to(StationActivity.class)
                        .putSerializable("station", station)
                        .launch();
    }

    public static ListFragment newInstance(){
        return new ListFragment();
    }

    @OnClick(R.id.tv_select_district)
    public void onViewClicked() {
        cityPickerDialog.show();
    }

    //选择城市之后查询电站
    @Override
    public void onAddressSelect(String province, String city, String district) {
        // For example, province "X", city "X" and district "全部" build "X全部", which the replace
        // turns into the label "X", while ("X", null, "全部") is sent. The replace changes only the
        // label text.
        StringBuilder sb = new StringBuilder();
        sb.append(province);
        mProvince = province;
        // A city equal to its province is not repeated in the label and is sent as null.
        if(!city.equals(province)){
            sb.append(city); mCity = city;
        } else {
            mCity = null;
        }
        sb.append(district); mDistrict = district;
        String s = sb.toString();
        s = s.replace("全部","");
        tvSelectDistrict.setText(s);
        getP().searchStation(mProvince, mCity, mDistrict);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears all three filters and the label, then searches with three nulls, so a pull-down
        // discards any region that was picked.
        mProvince = null;
        mCity = null;
        mDistrict = null;
        tvSelectDistrict.setText(null);
        getP().searchStation(mProvince, mCity, mDistrict);
    }

    //上拉加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The list has no pages, so there is nothing more to load.
        this.refreshLayout.finishLoadmore();
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }


}
