/*
 * Carries a list of stations to subscribers. The list reference is kept as given, so later changes
 * to that list are seen by readers.
 */
package com.jalrolio.common.event;

import com.jalrolio.common.bean.Station;

import java.util.List;

/**
 * 电站列表加载后发送，地图据此添加电站标记
 */
public class StationEvent {
    private List<Station> stations;

    public StationEvent(List<Station> stations) {
        this.stations = stations;
    }

    public List<Station> getStations() {
        return stations;
    }
}
