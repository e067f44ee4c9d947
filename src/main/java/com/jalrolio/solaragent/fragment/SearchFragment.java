/*
 * Runs a station search screen: a header with name, id and capacity inputs, an address picker and
 * a status picker sits above a list of matching stations. Pressing search or pulling to refresh
 * sends the stored criteria to SearchPresenter.searchStation. showData replaces the list with a
 * result list and also posts that list on EventBus as a StationEvent. Tapping a row opens
 * StationActivity with that station.
 */
package com.jalrolio.solaragent.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.jalrolio.solaragent.present.SearchPresenter;
import com.jalrolio.solaragent.view.CityPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends BaseFragment<SearchPresenter> implements View.OnClickListener, CityPicker.OnAddressSelectListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private EditText etStationName,etStationId, etInstallCapacity;
    private TextView tvSelectAddress, tvStationStatus;
    private OptionsPickerView cityPickerDialog;

    /**
     * Backing list shared with the adapter; showData changes it in place, so the adapter sees the
     * new rows without being handed a new list.
     */
    private ArrayList<Station> datas;
    private ListAdapter adapter;
    /**
     * Search criteria, all null at first. Province, city and district come from onAddressSelect
     * and status from the status dialog. The three text criteria are copied from the inputs only
     * when the search button is pressed.
     */
    private String mProvince, mCity, mDistrict, stationName, stationId, installCapacity, stationStatus;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public SearchPresenter newP() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvStationList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = Divider.builder()
                .height(DensityUtils.dip2px(0.5f))
                .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider))
                .build();
        rvStationList.addItemDecoration(itemDecoration);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        // The picker is built once, with this fragment as its listener, so every selection arrives
        // in onAddressSelect.
        cityPickerDialog = CityPicker.getInstance(getContext()).getCityPickerDialog(this.getContext(), this);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new ListAdapter(R.layout.layout_station_item_1, datas);
        adapter.bindToRecyclerView(rvStationList);

        // The header is inflated without a parent and then added as the adapter's header, so it
        // scrolls with the results.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_header, null);
        etStationName = header.findViewById(R.id.et_station_name);
        etStationId = header.findViewById(R.id.et_station_id);
        etInstallCapacity = header.findViewById(R.id.et_installed_capacity);
        tvSelectAddress = header.findViewById(R.id.tv_select_address);
        tvStationStatus = header.findViewById(R.id.tv_station_status);
        header.findViewById(R.id.rl_select_address).setOnClickListener(this);
        header.findViewById(R.id.rl_station_status).setOnClickListener(this);
        header.findViewById(R.id.btn_search).setOnClickListener(this);
        adapter.setHeaderView(header);
        // With isFirstOnly(false) the load animation plays each time an item scrolls into view,
        // not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(3);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the last search with the stored criteria; text typed since the search
        // button was last pressed is not included.
        getP().searchStation(mProvince, mCity, mDistrict, stationName, stationId, installCapacity, stationStatus);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The results have no pages, so there is nothing more to load.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_address:

                cityPickerDialog.show();
                break;
            case R.id.rl_station_status://选择电站状态
                // The chosen label text itself is stored as stationStatus, so the presenter
                // receives one of the three strings, not an index.
                new MaterialDialog.Builder(getContext())
                        .itemsColorRes(R.color.text_primary)
                        .items("全部", "在线", "离线")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                tvStationStatus.setText(text.toString());
                                stationStatus = text.toString();
                            }
                        })
                        .show();
                break;
            case R.id.btn_search://搜索
                // The inputs are trimmed; an empty box yields an empty string, not null.
                stationName = etStationName.getText().toString().trim();
                stationId = etStationId.getText().toString().trim();
                installCapacity = etInstallCapacity.getText().toString().trim();
                getP().searchStation(mProvince, mCity, mDistrict, stationName, stationId, installCapacity, stationStatus);
                break;
        }
    }


    @Override
    public void onAddressSelect(String province, String city, String district){
        // Example: province A, city A, district B gives the label AB with mCity null; province A,
        // city C, district D gives ACD with mCity C.
        StringBuilder registeredAddress = new StringBuilder();
        registeredAddress.append(province);
        mProvince = province;
        // When the city equals the province it is shown only once in the label and sent as null.
        if (!city.equals(province)) {
            registeredAddress.append(city);
            mCity = city;
        } else {
            mCity = null;
        }
        registeredAddress.append(district);
        mDistrict = district;
        // Occurrences of 全部 are removed only from the shown text; mProvince, mCity and mDistrict
        // keep the picked values unchanged.
        String s = registeredAddress.toString().replaceAll("全部", "");
        tvSelectAddress.setText(s);

    }


    public void showData(List<Station> data) {
        // The event is posted before the list is updated and carries the same list object that was
        // passed in.
        EventBus.getDefault().post(new StationEvent(data));
        // Clearing and then adding replaces the rows rather than appending to them; an empty
        // result leaves the list empty.
        if (datas.size() > 0) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        datas.addAll(data);
        adapter.notifyDataSetChanged();
        // Both the refresh and the load-more indicators are closed, whichever one started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Station station = datas.get(position);
        XRouter.newIntent(getActivity())
                .to(StationActivity.class)
                .putSerializable("station", station)
                .launch();
    }
}
