// Stand-in for the Baidu map SDK: how the location layer shows the device position.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    // NORMAL, the only mode asked for, shows the position without moving the map.
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
