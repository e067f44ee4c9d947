/*
 * Holds one inverter's readings as Gson deserializes them from a JSON object, with each field
 * bound to a snake_case key through @SerializedName, so the Java field name plays no part in
 * matching. Every field is a String, so numbers arrive as text: Gson's String adapter turns a JSON
 * number into its text form, and a key that is missing or null leaves the field null. The class
 * has only the implicit no-argument constructor, which Gson can call. The accessors read and write
 * the fields directly, with no parsing, units or validation, so any arithmetic or formatting is up
 * to the caller.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

public class Inverter {

    /**
     * Kept as the raw text from the JSON; this class checks no list of allowed modes, so any
     * string the server sends is stored.
     */
    @SerializedName("work_mode")
    private String workMode;// 逆变器工作模式

    /**
     * The per-phase power factors use l1_, l2_ and l3_ prefixes and are declared apart from each
     * other; power_factor further down is a separate key with no phase prefix.
     */
    @SerializedName("l1_power_factor")
    private String l1PowerFactor;// 功率因数L1

    @SerializedName("fault_msg")
    private String faultMsg;// 故障信息

    /**
     * Cumulative time and today_hour below come from separate keys; this class never adds or
     * compares them.
     */
    @SerializedName("total_hour")
    private String totalHour;// 累计运行时间

    /**
     * l1_dci, l2_dci and l3_dci follow the same per-phase key pattern; declaration order has no
     * effect on Gson matching, so fields can be regrouped freely.
     */
    @SerializedName("l1_dci")
    private String l1Dci;// DCL1

    @SerializedName("last_month_energy") //上月发电量
    private String lastMonthEnergy;

    @SerializedName("year_energy")
    private String yearEnergy;// 年发电量

    @SerializedName("l1_power")
    private String l1Power;// 输出功率

    @SerializedName("today_hour")
    private String todayHour;// 当日发电时长

    /**
     * Kept as a String, so a station id sent as a JSON number still deserializes, in its text
     * form; for example 12 becomes "12".
     */
    @SerializedName("station_id")
    private String stationId;

    /**
     * Count held as text; a caller has to parse it before comparing or summing it, and it is null
     * when the key is absent.
     */
    @SerializedName("err_count")
    private String errCount;

    /**
     * Time stamp kept exactly as sent; no date parsing happens here, so its format is whatever the
     * JSON holds.
     */
    @SerializedName("log_time")
    private String logTime;

    @SerializedName("l3_power_factor")
    private String l3PowerFactor;// 功率因数L3

    @SerializedName("month_energy")
    private String monthEnergy;//本月PV发电量

    @SerializedName("pv1_curr")
    private String pv1Curr;// 组串电流1

    @SerializedName("pv3_power")
    private String pv3Power;// 组串功率3

    @SerializedName("pv2_volt")
    private String pv2Volt;// 组串电压2

    /**
     * Temperature as text; the unit named in its note is not enforced or converted anywhere in
     * this class.
     */
    @SerializedName("inv_temperature")
    private String invTemperature;// 逆变器摄氏温度

    @SerializedName("gfci")
    private String gfci;// 绝缘阻抗

    @SerializedName("l2_phase_freq")
    private String l2PhaseFreq;// 输出频率L2

    /**
     * is01 to is04 are four separate keys, declared out of numeric order, each bound to its own
     * field.
     */
    @SerializedName("is02")
    private String is02;// is2型号

    @SerializedName("l3_dci")
    private String l3Dci;// DCL3

    @SerializedName("l3_power")
    private String l3Power;// 输出功率L3

    @SerializedName("pv2_curr")
    private String pv2Curr;// 组串电流2

    @SerializedName("pv1_power")
    private String pv1Power;// 组串功率1

    @SerializedName("l2_phase_volt")
    private String l2PhaseVolt;// 并网电压L2

    @SerializedName("power_factor")
    private String powerFactor;// 功率因数


    @SerializedName("pv3_volt")
    private String pv3Volt;// 组串电压3

    @SerializedName("is04")
    private String is04;// is4型号

    @SerializedName("l1_phase_volt")
    private String l1PhaseVolt;// 并网电压L1

    @SerializedName("today_energy")
    private String todayEnergy;// 今日发电量

    @SerializedName("pv1_volt")
    private String pv1Volt;// 组串电压1

    @SerializedName("pv3_curr")
    private String pv3Curr;// 组串电流3

    @SerializedName("bus_volt")
    private String busVolt;// BUS电压

    @SerializedName("is01")
    private String is01;//is1型号

    @SerializedName("is03")
    private String is03;//is3型号

    @SerializedName("active_power")
    private String activePower;// 有功功率

    @SerializedName("l1_phase_curr")
    private String l1PhaseCurr;// DCR

    @SerializedName("total_energy")
    private String totalEnergy;// 累计发电量

    /**
     * wattless_power and active_power are independent keys; no apparent power or power factor is
     * computed from them here.
     */
    @SerializedName("wattless_power")
    private String wattlessPower;// 无功功率

    @SerializedName("yesterday_energy")
    private String yesterdayEnergy;// 昨日发电量

    @SerializedName("l2_dci")
    private String l2Dci;// DCL2

    @SerializedName("l3_phase_curr")
    private String l3PhaseCurr;// DCT

    @SerializedName("l2_power_factor")
    private String l2PowerFactor;// 功率因数L2

    @SerializedName("l2_phase_curr")
    private String l2PhaseCurr;// DCS

    /**
     * Left unparsed, like log_time; the two are separate keys and neither is derived from the
     * other.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("l2_power")
    private String l2Power;// 输出功率L2

    @SerializedName("pv2_power")
    private String pv2Power;// 组串功率2

    @SerializedName("l3_phase_freq")
    private String l3PhaseFreq;// 输出频率L3

    @SerializedName("l3_phase_volt")
    private String l3PhaseVolt;// 并网电压L3

    @SerializedName("l1_phase_freq")
    private String l1PhaseFreq;// 输出频率L1


    /**
     * The accessors come in an order unrelated to the field order; each touches only its own
     * field, so none depends on another and they can be called in any order.
     */
    public String getL1Power() {
        return l1Power;
    }

    /**
     * Stores the given string as is, null or non-numeric text included; no setter in this class
     * validates its argument.
     */
    public void setL1Power(String l1Power) {
        this.l1Power = l1Power;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public String getYearEnergy() {
        return yearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        this.yearEnergy = yearEnergy;
    }

    public String getL2PhaseVolt() {
        return l2PhaseVolt;
    }

    public void setL2PhaseVolt(String l2PhaseVolt) {
        this.l2PhaseVolt = l2PhaseVolt;
    }

    public String getPv3Volt() {
        return pv3Volt;
    }

    public void setPv3Volt(String pv3Volt) {
        this.pv3Volt = pv3Volt;
    }

    public String getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(String totalHour) {
        this.totalHour = totalHour;
    }

    public String getPv2Volt() {
        return pv2Volt;
    }

    public void setPv2Volt(String pv2Volt) {
        this.pv2Volt = pv2Volt;
    }

    public String getL3Dci() {
        return l3Dci;
    }

    public void setL3Dci(String l3Dci) {
        this.l3Dci = l3Dci;
    }

    public String getL3PhaseCurr() {
        return l3PhaseCurr;
    }

    public void setL3PhaseCurr(String l3PhaseCurr) {
        this.l3PhaseCurr = l3PhaseCurr;
    }

    public String getIs01() {
        return is01;
    }

    public void setIs01(String is01) {
        this.is01 = is01;
    }

    public String getIs03() {
        return is03;
    }

    public void setIs03(String is03) {
        this.is03 = is03;
    }

    public String getL2PhaseFreq() {
        return l2PhaseFreq;
    }

    public void setL2PhaseFreq(String l2PhaseFreq) {
        this.l2PhaseFreq = l2PhaseFreq;
    }

    public String getIs02() {
        return is02;
    }

    public void setIs02(String is02) {
        this.is02 = is02;
    }

    public String getIs04() {
        return is04;
    }

    public void setIs04(String is04) {
        this.is04 = is04;
    }

    public String getPv3Power() {
        return pv3Power;
    }

    public void setPv3Power(String pv3Power) {
        this.pv3Power = pv3Power;
    }

    public String getL1PhaseCurr() {
        return l1PhaseCurr;
    }

    public void setL1PhaseCurr(String l1PhaseCurr) {
        this.l1PhaseCurr = l1PhaseCurr;
    }

    /**
     * Returns the station id as a String, so comparing two ids needs equals rather than ==.
     */
    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTodayHour() {
        return todayHour;
    }

    public void setTodayHour(String todayHour) {
        this.todayHour = todayHour;
    }

    public String getPv1Curr() {
        return pv1Curr;
    }

    public void setPv1Curr(String pv1Curr) {
        this.pv1Curr = pv1Curr;
    }

    /**
     * Returns the gfci text as received, without conversion to any unit.
     */
    public String getGfci() {
        return gfci;
    }

    public void setGfci(String gfci) {
        this.gfci = gfci;
    }

    public String getActivePower() {
        return activePower;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public String getErrCount() {
        return errCount;
    }

    public void setErrCount(String errCount) {
        this.errCount = errCount;
    }

    public String getL3PhaseVolt() {
        return l3PhaseVolt;
    }

    public void setL3PhaseVolt(String l3PhaseVolt) {
        this.l3PhaseVolt = l3PhaseVolt;
    }

    public String getL2Power() {
        return l2Power;
    }

    public void setL2Power(String l2Power) {
        this.l2Power = l2Power;
    }

    public String getWattlessPower() {
        return wattlessPower;
    }

    public void setWattlessPower(String wattlessPower) {
        this.wattlessPower = wattlessPower;
    }

    public String getL2PhaseCurr() {
        return l2PhaseCurr;
    }

    public void setL2PhaseCurr(String l2PhaseCurr) {
        this.l2PhaseCurr = l2PhaseCurr;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * lastMonthEnergy and monthEnergy are filled from separate keys; setting one leaves the other
     * unchanged.
     */
    public String getLastMonthEnergy() {
        return lastMonthEnergy;
    }

    public void setLastMonthEnergy(String lastMonthEnergy) {
        this.lastMonthEnergy = lastMonthEnergy;
    }

    public String getFaultMsg() {
        return faultMsg;
    }

    public void setFaultMsg(String faultMsg) {
        this.faultMsg = faultMsg;
    }

    public String getL3PhaseFreq() {
        return l3PhaseFreq;
    }

    public void setL3PhaseFreq(String l3PhaseFreq) {
        this.l3PhaseFreq = l3PhaseFreq;
    }

    public String getPv3Curr() {
        return pv3Curr;
    }

    public void setPv3Curr(String pv3Curr) {
        this.pv3Curr = pv3Curr;
    }

    public String getL3Power() {
        return l3Power;
    }

    public void setL3Power(String l3Power) {
        this.l3Power = l3Power;
    }

    public String getPv2Power() {
        return pv2Power;
    }

    public void setPv2Power(String pv2Power) {
        this.pv2Power = pv2Power;
    }

    public String getL1PhaseVolt() {
        return l1PhaseVolt;
    }

    public void setL1PhaseVolt(String l1PhaseVolt) {
        this.l1PhaseVolt = l1PhaseVolt;
    }

    public String getL1PhaseFreq() {
        return l1PhaseFreq;
    }

    public void setL1PhaseFreq(String l1PhaseFreq) {
        this.l1PhaseFreq = l1PhaseFreq;
    }

    /**
     * yesterday_energy and today_energy are also independent keys; nothing here rolls today's
     * value into yesterday's.
     */
    public String getYesterdayEnergy() {
        return yesterdayEnergy;
    }

    public void setYesterdayEnergy(String yesterdayEnergy) {
        this.yesterdayEnergy = yesterdayEnergy;
    }

    public String getPv1Volt() {
        return pv1Volt;
    }

    public void setPv1Volt(String pv1Volt) {
        this.pv1Volt = pv1Volt;
    }

    public String getL2Dci() {
        return l2Dci;
    }

    public void setL2Dci(String l2Dci) {
        this.l2Dci = l2Dci;
    }

    /**
     * Returns the mode text unchanged; any mapping to display labels has to happen in the caller.
     */
    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getInvTemperature() {
        return invTemperature;
    }

    public void setInvTemperature(String invTemperature) {
        this.invTemperature = invTemperature;
    }

    public String getL3PowerFactor() {
        return l3PowerFactor;
    }

    public void setL3PowerFactor(String l3PowerFactor) {
        this.l3PowerFactor = l3PowerFactor;
    }

    public String getL1PowerFactor() {
        return l1PowerFactor;
    }

    public void setL1PowerFactor(String l1PowerFactor) {
        this.l1PowerFactor = l1PowerFactor;
    }

    public String getL2PowerFactor() {
        return l2PowerFactor;
    }

    public void setL2PowerFactor(String l2PowerFactor) {
        this.l2PowerFactor = l2PowerFactor;
    }

    public String getPv1Power() {
        return pv1Power;
    }

    public void setPv1Power(String pv1Power) {
        this.pv1Power = pv1Power;
    }

    public String getMonthEnergy() {
        return monthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        this.monthEnergy = monthEnergy;
    }

    /**
     * Returns null if the JSON had no today_energy key and no setter has been called since.
     */
    public String getTodayEnergy() {
        return todayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public String getL1Dci() {
        return l1Dci;
    }

    public void setL1Dci(String l1Dci) {
        this.l1Dci = l1Dci;
    }

    public String getPv2Curr() {
        return pv2Curr;
    }

    public void setPv2Curr(String pv2Curr) {
        this.pv2Curr = pv2Curr;
    }

    /**
     * Like the other getters, returns the stored reference directly, with no default for a missing
     * value.
     */
    public String getBusVolt() {
        return busVolt;
    }

    public void setBusVolt(String busVolt) {
        this.busVolt = busVolt;
    }
}
