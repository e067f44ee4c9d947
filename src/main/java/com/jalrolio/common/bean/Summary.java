/*
 * Carries the enterprise-wide totals as Gson reads them, with one field per stations_* key and a
 * plain getter and setter for each. Its keys and types match Station.StationProfitBean field for
 * field: nine amounts are Strings, and stations_num and stations_total_tree are ints. Unlike that
 * nested class, it does not implement Serializable, so it cannot travel through Java
 * serialization. Both ints default to 0 and every String to null when a key is absent.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 企业概要
 */
public class Summary {
    /**
     * stations_total_clean_energy : 10
     * stations_total_carbon_dust : 10
     * stations_total_carbon_dioxide : 10
     * stations_num : 10
     * stations_day_energy : 10
     * stations_capacity : 10
     * stations_total_energy : 10
     * stations_total_profit : 10
     * stations_total_tree : 10
     * stations_power : 10
     * stations_day_profit : 10
     */

    @SerializedName("stations_total_clean_energy")
    private String stationsTotalCleanEnergy;//清洁能源
    /**
     * A String, not a number: Gson stores a JSON numeric value as its text, so the sample 10
     * becomes "10" and callers convert it before doing arithmetic.
     */
    @SerializedName("stations_total_carbon_dust")
    private String stationsTotalCarbonDust;//减碳
    @SerializedName("stations_total_carbon_dioxide")
    private String stationsTotalCarbonDioxide;//减二氧化碳
    /**
     * An int, so a JSON value with a fractional part such as 10.5 makes deserialization fail,
     * whereas the String fields accept any number.
     */
    @SerializedName("stations_num")
    private int stationsNum;//电站数量

    /**
     * 今日电量
     */
    @SerializedName("stations_day_energy")
    private String stationsDayEnergy;
    /**
     * Kept as text like the other amounts; an empty or missing value parses to nothing, so guard
     * before calling Double.parseDouble.
     */
    @SerializedName("stations_capacity")
    private String stationsCapacity;
    /**
     * Holds the exact digit string from the JSON, so values such as 7978284.624924132 keep every
     * digit until a caller rounds them.
     */
    @SerializedName("stations_total_energy")
    private String stationsTotalEnergy;//累计发电
    /**
     * stations_day_profit : 8274.970918499998
     * stations_total_profit : 7978284.624924132
     * stations_power : 122783.82000000002
     */

    @SerializedName("stations_total_profit")
    private String stationsTotalProfit;
    /**
     * 在运行
     */
    @SerializedName("stations_power")
    private String stationsPower;
    /**
     * stations_day_profit : 8274.970918499998
     * 当天收入
     */
    @SerializedName("stations_day_profit")
    private String stationsDayProfit;

    /**
     * The second of the two int fields; a missing key leaves 0.
     */
    @SerializedName("stations_total_tree")
    private int stationsTotalTree;

    /**
     * Returns the raw text, or null when the key was missing; no default such as "0" is
     * substituted.
     */
    public String getStationsPower() {
        return stationsPower;
    }

    /**
     * Stores the text as given; nothing checks that it parses as a number.
     */
    public void setStationsPower(String stationsPower) {
        this.stationsPower = stationsPower;
    }

    public String getStationsCapacity() {
        return stationsCapacity;
    }

    public void setStationsCapacity(String stationsCapacity) {
        this.stationsCapacity = stationsCapacity;
    }

    public String getStationsTotalProfit() {
        return stationsTotalProfit;
    }

    public void setStationsTotalProfit(String stationsTotalProfit) {
        this.stationsTotalProfit = stationsTotalProfit;
    }

    public String getStationsTotalCarbonDust() {
        return stationsTotalCarbonDust;
    }

    public void setStationsTotalCarbonDust(String stationsTotalCarbonDust) {
        this.stationsTotalCarbonDust = stationsTotalCarbonDust;
    }

    public String getStationsDayEnergy() {
        return stationsDayEnergy;
    }

    public void setStationsDayEnergy(String stationsDayEnergy) {
        this.stationsDayEnergy = stationsDayEnergy;
    }

    public String getStationsTotalCleanEnergy() {
        return stationsTotalCleanEnergy;
    }

    public void setStationsTotalCleanEnergy(String stationsTotalCleanEnergy) {
        this.stationsTotalCleanEnergy = stationsTotalCleanEnergy;
    }

    public String getStationsDayProfit() {
        return stationsDayProfit;
    }

    public void setStationsDayProfit(String stationsDayProfit) {
        this.stationsDayProfit = stationsDayProfit;
    }

    public String getStationsTotalCarbonDioxide() {
        return stationsTotalCarbonDioxide;
    }

    public void setStationsTotalCarbonDioxide(String stationsTotalCarbonDioxide) {
        this.stationsTotalCarbonDioxide = stationsTotalCarbonDioxide;
    }

    public int getStationsTotalTree() {
        return stationsTotalTree;
    }

    public void setStationsTotalTree(int stationsTotalTree) {
        this.stationsTotalTree = stationsTotalTree;
    }

    public int getStationsNum() {
        return stationsNum;
    }

    public void setStationsNum(int stationsNum) {
        this.stationsNum = stationsNum;
    }

    /**
     * Like the other getters, returns the JSON text unchanged, so formatting for display is left
     * to the caller.
     */
    public String getStationsTotalEnergy() {
        return stationsTotalEnergy;
    }

    public void setStationsTotalEnergy(String stationsTotalEnergy) {
        this.stationsTotalEnergy = stationsTotalEnergy;
    }
}
