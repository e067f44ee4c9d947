/*
 * Lists one owner's power stations and lets the user edit a single field of a station in place.
 * initData reads the owner id from the intent, attaches an adapter backed by the datas list and
 * asks the presenter for the stations; showData replaces the list contents. Tapping a field in a
 * row opens a date picker, a text input or a choice dialog, and confirming sends an update that
 * carries only that field. showUpdateSuccess then stores the returned station and redraws the
 * field recorded in mUpdateType, so mUpdateType is set before each update request is sent.
 */
package com.jalrolio.solaragent.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolio.common.base.BaseActivity;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.common.utils.DensityUtils;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.adapter.OwnerStationAdapter;
import com.jalrolio.solaragent.present.OwnerStationPresenter;
import com.zrq.divider.Divider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OwnerStationActivity extends BaseActivity<OwnerStationPresenter> implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;

    /**
     * Shared with the adapter, which receives this same list in its constructor. showData
     * therefore changes it in place and notifies the adapter instead of replacing the list.
     */
    private ArrayList<Station> datas;
    private OwnerStationAdapter adapter;
    /**
     * mPosition and mUpdateType hold only the most recent edit. showUpdateSuccess finds the row
     * again by the returned station's id, and redraws the field mUpdateType holds when it arrives.
     */
    private int mPosition;
    private int mUpdateType;
    /**
     * Codes for mUpdateType, one per editable field, each picking a case in showUpdateSuccess.
     * Before any edit mUpdateType is 0, the same as INFO_STATION_NAME.
     */
    private static final int INFO_STATION_NAME = 0;
    private static final int INFO_ADDRESS = 1;
    private static final int INFO_CAPACITY = 2;
    private static final int INFO_PRICE = 3;
    private static final int INFO_COOPERATION_MODEL = 4;
    private static final int INFO_CREATED_AT = 5;
    private static final int INFO_CHECKED_AT = 6;

    @Override
    public void initView() {
        setToolbar(toolbar, "电站信息", true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStationList.setLayoutManager(layoutManager);
        // Rows are separated by a 0.5dp line in the divider colour, converted to pixels for the
        // screen density.
        rvStationList.addItemDecoration(Divider.builder()
                .height(DensityUtils.dip2px(0.5f))
                .color(ContextCompat.getColor(AppUtils.getContext(), R.color.divider))
                .build());
    }

    @Override
    public void initData() {
        // A missing extra gives owner id 0, which is still sent to the presenter.
        long ownerId = getIntent().getLongExtra("owner_id", 0);
        datas = new ArrayList<>();
        adapter = new OwnerStationAdapter(R.layout.layout_owner_station_item, datas);
        // bindToRecyclerView sets the adapter on the list and is what lets getViewByPosition find
        // row views later in showUpdateSuccess.
        adapter.bindToRecyclerView(rvStationList);
        // Clicks on child views inside a row arrive at onItemChildClick with that row's position.
        adapter.setOnItemChildClickListener(this);
        // With isFirstOnly(false) the load animation replays each time a row scrolls into view,
        // not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(3);
        // Requested last, after datas and adapter exist, since showData writes to both.
        getP().ownerStationList(ownerId);
    }

    public void showData(List<Station> list) {
        // With an empty list passed in, the screen ends up with no rows.
        if (datas.size() > 0) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every dialog callback below captures station, so each update targets the tapped row's id
        // even if another row is tapped before this dialog is confirmed.
        Station station = datas.get(position);
        // mPosition is recorded now, but mUpdateType is set only inside each confirm callback.
        // Dismissing a dialog therefore leaves the previous edit type in place.
        mPosition = position;
        switch (view.getId()) {
            case R.id.stv_station_check:
                // Each updateOwnerStation call passes the station id, then seven field slots in
                // this order: cooperation model, name, capacity, address, price, creation date,
                // check date. Only the edited field is non-null; here the date goes in the last
                // slot.
                TimePickerBuilder checkBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mUpdateType = INFO_CHECKED_AT;
                        String time = DateUtils.date2String(date.getTime(), "yyyy-MM-dd");
                        getP().updateOwnerStation(station.getId(), null, null, null, null, null, null, time);
                    }
                });
                // The picker shows year, month and day columns and hides the time columns. It
                // opens on today rather than on the stored date, and the chosen day is sent as
                // yyyy-MM-dd text.
                checkBuilder.setBgColor(Color.WHITE)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelColor(ContextCompat.getColor(this, R.color.white))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.text_primary))
                        .isDialog(true)
                        .setDate(Calendar.getInstance())
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build()
                        .show();
                break;
            case R.id.stv_station_create:
                // Same picker as for the check date, but the result goes in the creation-date
                // slot, second from last.
                TimePickerBuilder createBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mUpdateType = INFO_CREATED_AT;
                        String time = DateUtils.date2String(date.getTime(), "yyyy-MM-dd");
                        getP().updateOwnerStation(station.getId(), null, null, null, null, null, time, null);
                    }
                });
                createBuilder.setBgColor(Color.WHITE)
                        .setSubmitColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelColor(ContextCompat.getColor(this, R.color.white))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.text_primary))
                        .isDialog(true)
                        .setDate(Calendar.getInstance())
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build()
                        .show();
                break;
            case R.id.stv_station_address:
                // With allowEmptyInput false the confirm button stays disabled while the field is
                // empty, so an empty address cannot be sent. The current address is prefilled.
                new MaterialDialog.Builder(this)
                        .input("请输入装机地址", station.getAddress(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                mUpdateType = INFO_ADDRESS;
                                getP().updateOwnerStation(station.getId(), null, null, null, input.toString(), null, null, null);
                            }
                        })
                        .title("修改装机位置").show();
                break;
            case R.id.stv_electricity_price:
                // The keypad accepts digits and a decimal point. The current price is prefilled
                // through String.valueOf, and the typed text is sent as is in the price slot.
                new MaterialDialog.Builder(this)
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .title("修改售电价格")
                        .input("请输入售电价格", String.valueOf(station.getSubsidyStandard()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                mUpdateType = INFO_PRICE;
                                getP().updateOwnerStation(station.getId(), null, null, null, null, input.toString(), null, null);
                            }
                        }).inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .show();
                break;
            case R.id.stv_work_mode:
                // Each of the three buttons sends its own fixed mode name in the first slot:
                // neutral for 投资模式, negative for EPC模式, positive for BOT模式. showUpdateSuccess
                // later shows whatever model text the returned station holds.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("请选择需要修改的合作模式")
                        .neutralText("投资模式")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mUpdateType = INFO_COOPERATION_MODEL;
                                getP().updateOwnerStation(station.getId(), "投资模式", null, null, null, null, null, null);
                            }
                        })
                        .negativeText("EPC模式")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mUpdateType = INFO_COOPERATION_MODEL;
                                getP().updateOwnerStation(station.getId(), "EPC模式", null, null, null, null, null, null);
                            }
                        })
                        .positiveText("BOT模式")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mUpdateType = INFO_COOPERATION_MODEL;
                                getP().updateOwnerStation(station.getId(), "BOT模式", null, null, null, null, null, null);
                            }
                        })
                        .show();
                break;
            case R.id.stv_station_capacity:
                // Capacity is typed on a decimal keypad and sent as text in the third slot;
                // showUpdateSuccess adds the kW unit when it displays the value.
                new MaterialDialog.Builder(this)
                        .input("请输入装机容量", String.valueOf(station.getCapacity()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                mUpdateType = INFO_CAPACITY;
                                getP().updateOwnerStation(station.getId(), null, null, input.toString(), null, null, null, null);
                            }
                        }).inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .title("修改装机容量").show();
                break;
            case R.id.stv_station_name:
                // The name goes in the second slot; as with the address, an empty name cannot be
                // confirmed.
                new MaterialDialog.Builder(this)
                        .input("请输入电站名称", station.getName(), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                mUpdateType = INFO_STATION_NAME;
                                getP().updateOwnerStation(station.getId(), null, input.toString(), null, null, null, null, null);
                            }
                        })
                        .title("修改电站名称").show();
                break;
        }
    }

    /**
     * Stores the returned station at the row holding its id. Only the one field named by
     * mUpdateType is redrawn, not the whole row.
     */
    public void showUpdateSuccess(Station station) {
        // The loop does not stop at a match, so the last row with this id wins. If no row matches,
        // mPosition keeps the index of the tapped row.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId().equals(station.getId())) {
                mPosition = i;
            }
        }
        // Replacing the list entry keeps datas in step with the returned copy, so a later rebind
        // of this row shows the new values too.
        datas.set(mPosition, station);
        switch (mUpdateType) {
            case INFO_STATION_NAME:
                SuperTextView name = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_station_name);
                name.setRightString(station.getName());
                break;
            case INFO_ADDRESS:
                SuperTextView address = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_station_address);
                address.setRightString(station.getAddress());
                break;
            case INFO_CAPACITY:
                SuperTextView capacity = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_station_capacity);
                // For example, a capacity of 5.5 is shown as 5.5kW.
                capacity.setRightString(String.format("%skW", station.getCapacity()));
                break;
            case INFO_PRICE:
                SuperTextView price = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_electricity_price);
                // A price of 0.5 appears as 0.5元/度.
                price.setRightString(String.format("%s元/度", station.getSubsidyStandard()));
                break;
            case INFO_COOPERATION_MODEL:
                SuperTextView workMode = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_work_mode);
                workMode.setRightString(station.getCooperationModel());
                break;
            case INFO_CREATED_AT:
                SuperTextView create = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_station_create);
                // The stored text is parsed and then formatted again with the same yyyy-MM-dd
                // pattern before it is shown.
                Date establishedDate = DateUtils.string2Date(station.getEstablishedAt(), "yyyy-MM-dd");
                String establishedText = DateUtils.date2String(establishedDate.getTime(), "yyyy-MM-dd");
                create.setRightString(establishedText);
                break;
            case INFO_CHECKED_AT:
                SuperTextView check = (SuperTextView) adapter.getViewByPosition(mPosition, R.id.stv_station_check);
                Date checkedDate = DateUtils.string2Date(station.getCheckedAt(), "yyyy-MM-dd");
                String checkedText = DateUtils.date2String(checkedDate.getTime(), "yyyy-MM-dd");
                check.setRightString(checkedText);
                break;
        }
    }

    @Override
    public OwnerStationPresenter newP() {
        return new OwnerStationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_station;
    }
}
