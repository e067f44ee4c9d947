/*
 * Carries a city name as a plain event value; the string is stored and returned unchanged.
 */
package com.jalrolio.common.event;

/**
 * 定位成功后发送，location为所在城市
 */
public class LocationEvent {
    private String location;

    public LocationEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
