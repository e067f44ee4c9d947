/*
 * Models one station record as Gson fills it from a JSON object: each annotated field binds to the
 * snake_case key in its annotation, and the real_data and station_profit sub-objects go into the
 * two nested static classes. Access is through plain getters and setters, except getPictures,
 * which builds a list from the three picture URL fields and keeps that list in the object between
 * calls. The outer class and both nested classes implement Serializable, so a record and its
 * nested objects can pass through Java serialization together.
 */
package com.jalrolio.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fields the JSON leaves unset keep Java defaults: primitives stay 0, while String, Object and
 * nested-bean fields stay null. Gson also skips a JSON null for a primitive field, so a reading of
 * 0 can mean either a real zero or a missing key.
 */
public class Station implements Serializable {
    @SerializedName("inverter")
    private int inverter;
    @SerializedName("subsidy_standard")
    private double subsidyStandard;
    /**
     * The three picture URLs are read independently and any of them may be null; getPictures
     * merges them into one list.
     */
    @SerializedName("picture_url3")
    private String pictureUrl3;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array a list. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("component_type")
    private Object componentType;
    @SerializedName("picture_url1")
    private String pictureUrl1;
    @SerializedName("picture_url2")
    private String pictureUrl2;
    /**
     * Timestamps such as this one, updated_at, heartbeat_at, checked_at, generated_at and
     * established_at are kept as the raw JSON strings. This class never parses them, so any format
     * handling falls to the reader.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Like componentType, this field and description, internetMode, weather and village below are
     * typed Object, so their runtime class depends on the JSON value type.
     */
    @SerializedName("city_code")
    private Object cityCode;
    /**
     * Top-level today's energy. realData carries its own today_energy, today_hour and power, and
     * nothing here copies values between the two, so they can differ.
     */
    @SerializedName("today_energy")
    private double todayEnergy;
    @SerializedName("description")
    private Object description;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * 图片地址列表，由 getPictures() 填充
     */
    private ArrayList<String> mPictures;

    @SerializedName("status")
    private int status;

    @SerializedName("inverter_sn_number")
    private String inverterSnNumber;
    @SerializedName("type")
    private int type;
    /**
     * The id is a String while userId is an int. Gson stores a JSON number here as its text, so
     * the server may send the id either as a number or as a string.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("month_energy")
    private double monthEnergy;
    /**
     * Parsed from station_profit into StationProfitBean, whose amounts are mostly Strings, unlike
     * the double energy fields on this class; null when the key is absent.
     */
    @SerializedName("station_profit")
    private StationProfitBean stationProfit;
    @SerializedName("inv_type")
    private int invType;
    @SerializedName("internet_mode")
    private Object internetMode;
    @SerializedName("assigned")
    private int assigned;
    @SerializedName("total_energy")
    private double totalEnergy;
    @SerializedName("signal_intensity")
    private int signalIntensity;
    @SerializedName("address")
    private String address;
    @SerializedName("collector_version")
    private int collectorVersion;
    @SerializedName("inv_protocol_version")
    private int invProtocolVersion;
    /**
     * Parsed from the nested real_data object; null when that key is absent, so check it before
     * calling its getters.
     */
    @SerializedName("real_data")
    private RealDataBean realData;
    @SerializedName("work_mode")
    private int workMode;
    @SerializedName("heartbeat_at")
    private String heartbeatAt;
    @SerializedName("collector_work_update_at")
    private String collectorWorkUpdateAt;
    @SerializedName("city")
    private String city;
    /**
     * An int here, whereas UserInfo keeps its id as a long; a JSON value beyond int range makes
     * deserialization of this field fail.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("inv_subtype")
    private int invSubtype;
    @SerializedName("name")
    private String name;
    @SerializedName("checked_at")
    private String checkedAt;
    @SerializedName("weather")
    private Object weather;
    @SerializedName("village")
    private Object village;
    @SerializedName("total_hour")
    private double totalHour;
    /**
     * Latitude and longitude follow the default rule above: a missing coordinate reads as 0.0, a
     * real map position, rather than as an absent value.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("year_energy")
    private double yearEnergy;
    @SerializedName("generated_at")
    private String generatedAt;
    @SerializedName("capacity")
    private double capacity;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("established_at")
    private String establishedAt;
    @SerializedName("district")
    private String district;
    @SerializedName("power")
    private double power;
    @SerializedName("province")
    private String province;
    @SerializedName("today_hour")
    private double todayHour;


    public double getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public int getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(int signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getEstablishedAt() {
        return establishedAt;
    }

    public void setEstablishedAt(String establishedAt) {
        this.establishedAt = establishedAt;
    }

    public double getYearEnergy() {
        return yearEnergy;
    }

    public void setYearEnergy(double yearEnergy) {
        this.yearEnergy = yearEnergy;
    }

    public String getInverterSnNumber() {
        return inverterSnNumber;
    }

    public void setInverterSnNumber(String inverterSnNumber) {
        this.inverterSnNumber = inverterSnNumber;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public int getInvSubtype() {
        return invSubtype;
    }

    public void setInvSubtype(int invSubtype) {
        this.invSubtype = invSubtype;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getCollectorVersion() {
        return collectorVersion;
    }

    public void setCollectorVersion(int collectorVersion) {
        this.collectorVersion = collectorVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getSubsidyStandard() {
        return subsidyStandard;
    }

    public void setSubsidyStandard(double subsidyStandard) {
        this.subsidyStandard = subsidyStandard;
    }

    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public double getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(double totalHour) {
        this.totalHour = totalHour;
    }

    public Object getComponentType() {
        return componentType;
    }

    public void setComponentType(Object componentType) {
        this.componentType = componentType;
    }

    public String getHeartbeatAt() {
        return heartbeatAt;
    }

    public void setHeartbeatAt(String heartbeatAt) {
        this.heartbeatAt = heartbeatAt;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

    public Object getWeather() {
        return weather;
    }

    public void setWeather(Object weather) {
        this.weather = weather;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public Object getVillage() {
        return village;
    }

    public void setVillage(Object village) {
        this.village = village;
    }

    public int getInvType() {
        return invType;
    }

    public void setInvType(int invType) {
        this.invType = invType;
    }

    public int getInvProtocolVersion() {
        return invProtocolVersion;
    }

    public void setInvProtocolVersion(int invProtocolVersion) {
        this.invProtocolVersion = invProtocolVersion;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getCheckedAt() {
        return checkedAt;
    }

    public void setCheckedAt(String checkedAt) {
        this.checkedAt = checkedAt;
    }

    public StationProfitBean getStationProfit() {
        return stationProfit;
    }

    public void setStationProfit(StationProfitBean stationProfit) {
        this.stationProfit = stationProfit;
    }

    public double getTodayHour() {
        return todayHour;
    }

    public void setTodayHour(double todayHour) {
        this.todayHour = todayHour;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public void setPictureUrl1(String pictureUrl1) {
        this.pictureUrl1 = pictureUrl1;
    }

    public int getInverter() {
        return inverter;
    }

    public void setInverter(int inverter) {
        this.inverter = inverter;
    }

    public RealDataBean getRealData() {
        return realData;
    }

    public void setRealData(RealDataBean realData) {
        this.realData = realData;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public void setPictureUrl3(String pictureUrl3) {
        this.pictureUrl3 = pictureUrl3;
    }

    /**
     * Backed by cooperationModel, which is declared near the end of the class with its own
     * cooperation_model annotation.
     */
    public String getCooperationModel() {
        return cooperationModel;
    }

    public void setCooperationModel(String cooperationModel) {
        this.cooperationModel = cooperationModel;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public void setPictureUrl2(String pictureUrl2) {
        this.pictureUrl2 = pictureUrl2;
    }

    /**
     * Rebuilds the list on every call from pictureUrl1, pictureUrl2 and pictureUrl3, in that
     * order, skipping any that are null or zero-length. For example, url1 = "a", url2 = null and
     * url3 = "c" give ["a", "c"], so a list index does not match the URL number.
     */
    public ArrayList<String> getPictures() {
        // The field starts null on a freshly constructed or parsed object, so the list is created
        // on the first call only.
        if (mPictures == null) {
            mPictures = new ArrayList<>();
        }
        // Clearing first stops repeated calls from appending the same URLs again. The same list
        // object is returned each time, so a list a caller already holds changes when getPictures
        // runs again.
        if (mPictures.size() > 0) {
            mPictures.clear();
        }
        // TextUtils.isEmpty is true for both null and zero-length strings, so a missing key and an
        // empty value are both left out.
        if (!TextUtils.isEmpty(pictureUrl1)) {
            mPictures.add(pictureUrl1);
        }
        if (!TextUtils.isEmpty(pictureUrl2)) {
            mPictures.add(pictureUrl2);
        }
        if (!TextUtils.isEmpty(pictureUrl3)) {
            mPictures.add(pictureUrl3);
        }

        // Returns the cached field itself; with no non-empty URL the result is an empty list,
        // never null.
        return mPictures;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCollectorWorkUpdateAt() {
        return collectorWorkUpdateAt;
    }

    public void setCollectorWorkUpdateAt(String collectorWorkUpdateAt) {
        this.collectorWorkUpdateAt = collectorWorkUpdateAt;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMonthEnergy() {
        return monthEnergy;
    }

    public void setMonthEnergy(double monthEnergy) {
        this.monthEnergy = monthEnergy;
    }

    public double getTodayEnergy() {
        return todayEnergy;
    }

    public void setTodayEnergy(double todayEnergy) {
        this.todayEnergy = todayEnergy;
    }

    public int getAssigned() {
        return assigned;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public Object getInternetMode() {
        return internetMode;
    }

    public void setInternetMode(Object internetMode) {
        this.internetMode = internetMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the accessors, but field position does not change how Gson binds it, and it
     * takes part in Java serialization like every other field.
     */
    @SerializedName("cooperation_model")
    private String cooperationModel;

    /**
     * Holds the values from the real_data sub-object. Its three doubles share key names with
     * top-level Station fields but are separate storage, and like the outer primitives they stay 0
     * when absent.
     */
    public static class RealDataBean implements Serializable {
        /**
         * today_energy : 1201740.19228364
         * today_hour : 0.74
         * power : 9997.61044071
         */

        @SerializedName("today_hour")
        private double todayHour;
        @SerializedName("today_energy")
        private double todayEnergy;

        public double getTodayHour() {
            return todayHour;
        }

        public void setTodayHour(double todayHour) {
            this.todayHour = todayHour;
        }

        public double getTodayEnergy() {
            return todayEnergy;
        }

        public void setTodayEnergy(double todayEnergy) {
            this.todayEnergy = todayEnergy;
        }

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        @SerializedName("power")
        private double power;
    }

    /**
     * Aggregate figures under station_profit. Nine amounts are Strings even though the sample
     * values are JSON numbers, so callers must parse them; for example Double.parseDouble("4300")
     * gives 4300.0 for stationsCapacity.
     */
    public static class StationProfitBean implements Serializable {

        /**
         * stations_day_energy : 480469.059999999
         * stations_total_energy : 480469.059999999
         * stations_total_profit : 0
         * stations_total_tree : 0
         * stations_total_carbon_dioxide : 0.04807
         * stations_total_carbon_dust : 0
         * stations_num : 23
         * stations_day_profit : 22029.22025805
         * stations_power : 480469.059999999
         * stations_total_clean_energy : 480469.059999999
         * stations_capacity : 4300
         */

        @SerializedName("stations_day_energy")
        private String stationsDayEnergy;
        /**
         * Stored as a String, so Gson keeps a JSON number's exact text: 480469.059999999 stays
         * that digit string rather than becoming a rounded double.
         */
        @SerializedName("stations_total_energy")
        private String stationsTotalEnergy;
        @SerializedName("stations_total_profit")
        private String stationsTotalProfit;
        /**
         * One of only two int fields here, with stationsNum; a fractional JSON value for either
         * makes deserialization fail.
         */
        @SerializedName("stations_total_tree")
        private int stationsTotalTree;
        @SerializedName("stations_total_carbon_dioxide")
        private String stationsTotalCarbonDioxide;
        @SerializedName("stations_total_carbon_dust")
        private String stationsTotalCarbonDust;
        /**
         * A missing key gives 0, as for the outer primitives; 23 in the sample reads directly.
         */
        @SerializedName("stations_num")
        private int stationsNum;
        @SerializedName("stations_day_profit")
        private String stationsDayProfit;
        @SerializedName("stations_power")
        private String stationsPower;
        @SerializedName("stations_total_clean_energy")
        private String stationsTotalCleanEnergy;
        @SerializedName("stations_capacity")
        private String stationsCapacity;

        /**
         * Returns the raw text or null; conversion to a number is left to the caller.
         */
        public String getStationsPower() {
            return stationsPower;
        }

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

        public String getStationsTotalEnergy() {
            return stationsTotalEnergy;
        }

        /**
         * Stores the text unchecked; nothing confirms that it parses as a number.
         */
        public void setStationsTotalEnergy(String stationsTotalEnergy) {
            this.stationsTotalEnergy = stationsTotalEnergy;
        }
    }
}
