/*
 * Lists warnings page by page, optionally filtered by province, city and district. The page
 * counter, the three region fields and datas are state shared by every request. Each request goes
 * through the presenter's getWarningInfo, and results come back to showData, which appends them.
 * Pull-to-refresh resets the page and the filter. Load-more only advances the page. Choosing a
 * region keeps the new filter and restarts at page 1. Tapping a child view of an item opens a
 * status dialog whose choice goes to updateStatus, and updateStatusSuccess then updates the row
 * that was clicked.
 */
package com.jalrolio.solaragent.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.bean.Warning;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.DensityUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.adapter.WarningAdapter;
import com.jalrolio.solaragent.present.WarningPresenter;
import com.jalrolio.solaragent.view.CityPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.List;

public class WarningActivity extends BaseActivity<WarningPresenter> implements OnRefreshLoadmoreListener, CityPicker.OnAddressSelectListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_warning_list)
    RecyclerView rvWarningList;

    private WarningAdapter adapter;
    private ArrayList<Warning> datas;
    private OptionsPickerView cityPickerDialog;
    /**
     * Pages are counted from 1.
     */
    private int page = 1;

    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Row of the most recent item click. updateStatusSuccess applies the new status to this row,
     * not to one carried with the reply.
     */
    private int mPosition;

    @Override
    public WarningPresenter newP() {
        return new WarningPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "告警信息", true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvWarningList.setLayoutManager(layoutManager);
        rvWarningList.addItemDecoration(Divider.builder()
                .height(DensityUtils.dip2px(0.5f))
                .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider))
                .build());
        // The activity acts as both the context and the listener that receives the chosen address.
        cityPickerDialog = CityPicker.getInstance(this).getCityPickerDialog(this, this);
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        adapter = new WarningAdapter(R.layout.layout_warning_item, datas);
        adapter.bindToRecyclerView(rvWarningList);
        adapter.setOnItemChildClickListener(this);
        // With false, the load animation plays every time an item appears, not only the first
        // time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(3);
        // The first load asks for page 1 with no region filter.
        getP().getWarningInfo(null, null, null, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // The list is cleared before the request because showData only appends.
        datas.clear();
        adapter.notifyDataSetChanged();
        // Refresh also drops the region filter and empties its label, so it always reloads the
        // unfiltered list.
        mProvince = null;
        mCity = null;
        mDistrict = null;
        tvSelectDistrict.setText(null);
        getP().getWarningInfo(mProvince, mCity, mDistrict, page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request, and the current region filter is kept.
        page++;
        getP().getWarningInfo(mProvince, mCity, mDistrict, page);
    }

    public void showData(List<Warning> warings) {
        // Both finish calls run because either gesture may have started the spinner, and finishing
        // the idle one has no visible effect.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        datas.addAll(warings);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes datas directly, since that list backs the adapter.
        mPosition = position;
        Warning warning = datas.get(position);
        new MaterialDialog.Builder(this)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the index of the tapped entry in the order listed below, sent
                        // as the status. Picking the third entry sends 2.
                        getP().updateStatus(warning.getId(), which);
                    }
                })
                .items("未处理", "处理中", "已处理")
                .itemsColorRes(R.color.text_primary)
                .show();
    }

    public void updateStatusSuccess(int status) {
        Warning warning = datas.get(mPosition);
        warning.setStatus(status);
        // Passing the item as a payload redraws only that row.
        adapter.notifyItemChanged(mPosition, warning);
    }

    @OnClick(R.id.tv_select_district)
    public void onViewClicked() {
        cityPickerDialog.show();
    }

    @Override
    public void onAddressSelect(String province, String city, String district) {
        StringBuilder builder = new StringBuilder();
        builder.append(province);
        mProvince = province;
        // When city equals province, the city is left out of both the label and the filter.
        // Province "A", city "A", district "B" gives label "AB" and a null mCity.
        if (!city.equals(province)) {
            builder.append(city);
            mCity = city;
        } else {
            mCity = null;
        }
        builder.append(district);
        mDistrict = district;
        // Every "全部" is removed from the label only; the stored filter values keep it.
        String opt = builder.toString().replace("全部", "");
        tvSelectDistrict.setText(opt);

        // A new region discards the loaded pages and restarts at page 1.
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getP().getWarningInfo(mProvince, mCity, mDistrict, page);
    }
}
