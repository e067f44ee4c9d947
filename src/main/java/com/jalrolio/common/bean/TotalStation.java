/*
 * Holds the station count and total capacity that Gson reads from station_nums and total_capacity;
 * capacity is a double and the count an int, and both are 0 when their key is absent.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 类说明：电站总数和总容量
 */
public class TotalStation {
    /**
     * total_capacity : 2
     * station_nums : 1
     */

    @SerializedName("total_capacity")
    private double totalCapacity;
    @SerializedName("station_nums")
    private int stationNums;

    public double getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(double totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public int getStationNums() {
        return stationNums;
    }

    public void setStationNums(int stationNums) {
        this.stationNums = stationNums;
    }
}
