/*
 * Groups a real-time summary and a list of chart points, which Gson fills from the real_time_data
 * and iChartDatas keys.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeDatas {

    /**
     * real_time_energy : 0.00000
     * real_time_profit : 0.00000
     */

    @SerializedName("real_time_data")
    private RealTimeData realTimeData;

    /**
     * Left null, not empty, when the JSON has no iChartDatas key, so callers of getiChartDatas
     * must handle null.
     */
    @SerializedName("iChartDatas")
    private List<IChartDatas> iChartDatas;

    public RealTimeData getRealTimeData() {
        return realTimeData;
    }

    public void setRealTimeData(RealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }

    /**
     * Both values stay as strings, such as the five-decimal text in the class comment; no rounding
     * or parsing happens here.
     */
    public static class RealTimeData {
        @SerializedName("real_time_energy")
        private String realTimeEnergy;
        @SerializedName("real_time_profit")
        private String realTimeProfit;

        public String getRealTimeProfit() {
            return realTimeProfit;
        }

        public void setRealTimeProfit(String realTimeProfit) {
            this.realTimeProfit = realTimeProfit;
        }

        public String getRealTimeEnergy() {
            return realTimeEnergy;
        }

        public void setRealTimeEnergy(String realTimeEnergy) {
            this.realTimeEnergy = realTimeEnergy;
        }
    }

    public static class IChartDatas {
        @SerializedName("time")
        private String time;

        /**
         * Stored as a double, so a missing energy key gives 0.0; Gson also reads a quoted number
         * such as "1.5" into it.
         */
        @SerializedName("energy")
        private double energy;

        /**
         * Lets code build chart points without JSON, setting both fields in one call.
         */
        public IChartDatas(String time, double energy) {
            this.time = time;
            this.energy = energy;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getEnergy() {
            return energy;
        }

        public void setEnergy(double energy) {
            this.energy = energy;
        }
    }

    public List<IChartDatas> getiChartDatas() {
        return iChartDatas;
    }

    public void setiChartDatas(List<IChartDatas> iChartDatas) {
        this.iChartDatas = iChartDatas;
    }
}
