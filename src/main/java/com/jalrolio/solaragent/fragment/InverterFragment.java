/*
 * Shows the latest readings of one station's inverter. newInstance puts the station id into the
 * fragment arguments, and initData reads it back and asks the presenter for data. showData takes a
 * StationDetail and writes the station id, update time and online state into the bound text views,
 * plus three PV lines and a voltage, current and frequency line for each of three phases. Because
 * showData writes to bound views, it has to run while the view is bound.
 */
package com.jalrolio.solaragent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolio.common.base.BaseFragment;
import com.jalrolio.common.bean.Inverter;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.StationDetail;
import com.jalrolio.solaragent.R;
import com.jalrolio.solaragent.present.InverterPresenter;

public class InverterFragment extends BaseFragment<InverterPresenter> {

    @BindView(R.id.tv_station_id)
    TextView tvStationId;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_state_online)
    TextView tvStateOnline;

    @BindView(R.id.tv_pv1)
    TextView tvPv1;
    @BindView(R.id.tv_pv2)
    TextView tvPv2;
    @BindView(R.id.tv_pv3)
    TextView tvPv3;
    @BindView(R.id.tv_l1_voltage)
    TextView tvL1Voltage;
    @BindView(R.id.tv_l1_electricity)
    TextView tvL1Electricity;
    @BindView(R.id.tv_l1_frequency)
    TextView tvL1Frequency;
    @BindView(R.id.tv_l2_voltage)
    TextView tvL2Voltage;
    @BindView(R.id.tv_l2_electricity)
    TextView tvL2Electricity;
    @BindView(R.id.tv_l2_frequency)
    TextView tvL2Frequency;
    @BindView(R.id.tv_l3_voltage)
    TextView tvL3Voltage;
    @BindView(R.id.tv_l3_electricity)
    TextView tvL3Electricity;
    @BindView(R.id.tv_l3_frequency)
    TextView tvL3Frequency;

    /**
     * Nothing to set up here: every view comes from binding and is filled only by showData.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //获取电站id，根据id获取逆变器最新数据
        Bundle arguments = getArguments();
        // Reads the id that newInstance stored; if the key is absent, the empty default is what
        // reaches the presenter.
        String stationId = arguments.getString("station_id", "");
        getP().getLastestInverterData(stationId);
    }

    public void showData(StationDetail stationDetail){
        Station station = stationDetail.getStation();
        tvStationId.setText(station.getId());
        tvUpdateTime.setText(station.getCollectorWorkUpdateAt());
        // Only status 0 shows as offline ("离线"); any other value, including an unknown code, shows
        // as online ("在线").
        int status = station.getStatus();
        if(status == 0)
            tvStateOnline.setText("离线");
        else  tvStateOnline.setText("在线");
        // stationDetail, its station and its inverter must all be non-null, because none of them
        // is checked before use.
        Inverter inverter = stationDetail.getInverter();

        String pv1Curr = inverter.getPv1Curr();
        String pv1Volt = inverter.getPv1Volt();
        // Each PV line joins voltage and current as "PV1：<volt>V --- <curr>A", and an empty or
        // null value becomes "N/AA" without its unit. For example, voltage "380" with an empty
        // current gives "PV1：380V --- N/AA".
        tvPv1.setText("PV1：".concat(TextUtils.isEmpty(pv1Volt) ? "N/AA --- " : pv1Volt.concat("V --- "))
                .concat(TextUtils.isEmpty(pv1Curr) ? "N/AA" : pv1Curr.concat("A")));

        String pv2Curr = inverter.getPv2Curr();
        String pv2Volt = inverter.getPv2Volt();
        tvPv2.setText("PV2：".concat(TextUtils.isEmpty(pv2Volt) ? "N/AA --- " : pv2Volt.concat("V --- "))
                .concat(TextUtils.isEmpty(pv2Curr) ? "N/AA" : pv2Curr.concat("A")));

        String pv3Curr = inverter.getPv3Curr();
        String pv3Volt = inverter.getPv3Volt();
        tvPv3.setText("PV3：".concat(TextUtils.isEmpty(pv3Volt) ? "N/AA --- " : pv3Volt.concat("V --- "))
                .concat(TextUtils.isEmpty(pv3Curr) ? "N/AA" : pv3Curr.concat("A")));

        String l1PhaseVolt = inverter.getL1PhaseVolt();
        // The phase lines follow the same empty check with one value each: voltage gets V, current
        // gets A and frequency gets Hz. For example, a frequency of "50.0" shows "L1：频率：50.0Hz".
        tvL1Voltage.setText("L1：电压：".concat(TextUtils.isEmpty(l1PhaseVolt) ? "N/AA" : l1PhaseVolt.concat("V")));

        String l1PhaseCurr = inverter.getL1PhaseCurr();
        tvL1Electricity.setText("L1：电流：".concat(TextUtils.isEmpty(l1PhaseCurr) ? "N/AA" : l1PhaseCurr.concat("A")));

        String l1PhaseFreq = inverter.getL1PhaseFreq();
        tvL1Frequency.setText("L1：频率：".concat(TextUtils.isEmpty(l1PhaseFreq) ? "N/AA" : l1PhaseFreq.concat("Hz")));

        String l2PhaseVolt = inverter.getL2PhaseVolt();
        tvL2Voltage.setText("L2：电压：".concat(TextUtils.isEmpty(l2PhaseVolt) ? "N/AA" : l2PhaseVolt.concat("V")));

        String l2PhaseCurr = inverter.getL2PhaseCurr();
        tvL2Electricity.setText("L2：电流：".concat(TextUtils.isEmpty(l2PhaseCurr) ? "N/AA" : l2PhaseCurr.concat("A")));

        String l2PhaseFreq = inverter.getL2PhaseFreq();
        tvL2Frequency.setText("L2：频率：".concat(TextUtils.isEmpty(l2PhaseFreq) ? "N/AA" : l2PhaseFreq.concat("Hz")));

        String l3PhaseVolt = inverter.getL3PhaseVolt();
        tvL3Voltage.setText("L3：电压：".concat(TextUtils.isEmpty(l3PhaseVolt) ? "N/AA" : l3PhaseVolt.concat("V")));

        String l3PhaseCurr = inverter.getL3PhaseCurr();
        tvL3Electricity.setText("L3：电流：".concat(TextUtils.isEmpty(l3PhaseCurr) ? "N/AA" : l3PhaseCurr.concat("A")));

        String l3PhaseFreq = inverter.getL3PhaseFreq();
        tvL3Frequency.setText("L3：频率：".concat(TextUtils.isEmpty(l3PhaseFreq) ? "N/AA" : l3PhaseFreq.concat("Hz")));
    }

    @Override
    public InverterPresenter newP() {
        return new InverterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inverter;
    }

    /**
     * Use this instead of the constructor, because only this path stores the station id that
     * initData reads. The argument Bundle is kept when the system re-creates the fragment.
     */
    public static InverterFragment newInstance(String stationId){
        InverterFragment fragment = new InverterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("station_id", stationId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
