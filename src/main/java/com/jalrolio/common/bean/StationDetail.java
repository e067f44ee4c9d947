/*
 * Pairs a Station read from the station key with an Inverter read from the stationLog key of the
 * same JSON object; either one is null when its key is missing.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

public class StationDetail {
    @SerializedName("stationLog")
    private Inverter inverter;
    @SerializedName("station")
    private Station station;

    public Inverter getInverter() {
        return inverter;
    }

    public void setInverter(Inverter inverter) {
        this.inverter = inverter;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }
}
