/*
 * Fills a card of labelled SuperTextView rows for each of an owner's stations. The card covers the
 * station number, cooperation model, name, address, capacity, established and checked dates,
 * subsidy price and ID. Seven of the rows are registered as child-click targets so the host screen
 * can react when one of those fields is tapped.
 */
package com.jalrolio.solaragent.adapter;

import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.utils.DateUtils;
import com.jalrolio.solaragent.R;

import java.util.List;

public class OwnerStationAdapter extends BaseQuickAdapter<Station, BaseViewHolder> {
    public OwnerStationAdapter(int layoutResId, @Nullable List<Station> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Station item) {
        SuperTextView stvStationNumber = helper.getView(R.id.stv_station_number);
        SuperTextView stvWorkMode = helper.getView(R.id.stv_work_mode);
        SuperTextView stvStationName = helper.getView(R.id.stv_station_name);
        SuperTextView stvStationAddress = helper.getView(R.id.stv_station_address);
        SuperTextView stvStationCapacity = helper.getView(R.id.stv_station_capacity);
        SuperTextView stvStationCreate = helper.getView(R.id.stv_station_create);
        SuperTextView stvStationCheck = helper.getView(R.id.stv_station_check);
        SuperTextView stvElectricityPrice = helper.getView(R.id.stv_electricity_price);
        SuperTextView stvStationId = helper.getView(R.id.stv_station_id);

        // The layout position is zero-based, so 1 is added. The first card reads 电站1 and the third
        // reads 电站3.
        stvStationNumber.setLeftString(String.format("电站%s", helper.getLayoutPosition()+1));
        stvWorkMode.setRightString(item.getCooperationModel());
        stvStationName.setRightString(item.getName());
        stvStationAddress.setRightString(item.getAddress());
        // The capacity is inserted with %s and followed by kW, so a capacity of 5 is shown as 5kW.
        stvStationCapacity.setRightString(String.format("%skW", item.getCapacity()));
        // Each date is parsed and re-formatted with the same yyyy-MM-dd pattern, so only the date
        // part is displayed.
        stvStationCreate.setRightString(DateUtils.date2String(DateUtils.string2Date(
                item.getEstablishedAt(), "yyyy-MM-dd").getTime(), "yyyy-MM-dd"));
        stvStationCheck.setRightString(DateUtils.date2String(DateUtils.string2Date(
                item.getCheckedAt(), "yyyy-MM-dd").getTime(), "yyyy-MM-dd"));
        // The subsidy standard is shown with 元/度 appended, so 0.42 becomes 0.42元/度.
        stvElectricityPrice.setRightString(String.format("%s元/度", item.getSubsidyStandard()));
        // The station ID is written into its own row but is not added as a click target below.
        stvStationId.setRightString(item.getId());

        // BaseQuickAdapter sends taps on these child views to its item-child-click listener with
        // the view ID and position. The station-number and station-ID rows are not included, so
        // taps on them are not reported.
        helper.addOnClickListener(R.id.stv_work_mode);
        helper.addOnClickListener(R.id.stv_station_name);
        helper.addOnClickListener(R.id.stv_station_address);
        helper.addOnClickListener(R.id.stv_station_capacity);
        helper.addOnClickListener(R.id.stv_station_create);
        helper.addOnClickListener(R.id.stv_station_check);
        helper.addOnClickListener(R.id.stv_electricity_price);
    }
}
