/*
 * Holds one user's account and installation record as Gson reads it, with a getter and setter per
 * field and a toString that prints every field. Under Gson's default naming, the seven unannotated
 * fields (agentId, address, city, capacity, province, district, id) bind to JSON keys spelled
 * exactly like the Java names. The others bind to the snake_case keys given. Numeric-looking
 * values such as component_power and component_count are kept as Strings, while id and agentId are
 * longs.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * A long, so values beyond int range fit; an absent key leaves 0.
     */
    private long agentId;
    private String address;
    private String city;
    /**
     * A double, so a missing key reads as 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName("subsidy_standard")
    private double subsidyStandard;
    /**
     * 身份证
     */
    @SerializedName("identity_card")
    private String identityCard;
    /**
     * Stored as text: Gson accepts a JSON number here and keeps its digits, so callers parse it
     * before any arithmetic.
     */
    @SerializedName("component_power")
    private String componentPower;
    private double capacity;
    @SerializedName("settlement_interval")
    private String settlementInterval;
    /**
     * A String here, whereas Station keeps component_type as Object; a JSON object or array in
     * this key would not deserialize into this field.
     */
    @SerializedName("component_type")
    private String componentType;
    private String province;
    @SerializedName("contract_number")
    private String contractNumber;
    @SerializedName("user_real_name")
    private String userRealName;
    private String district;
    /**
     * 注册电话号码
     */
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * A long, while Station.userId is an int and Station.id a String, so comparing a user with a
     * station needs an explicit conversion.
     */
    private long id;
    /**
     * A count kept as a String; for example a JSON value 12 is stored as "12".
     */
    @SerializedName("component_count")
    private String componentCount;
    /**
     * A String here, whereas Station stores internet_mode as Object.
     */
    @SerializedName("internet_mode")
    private String internetMode;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getSubsidyStandard() {
        return subsidyStandard;
    }

    public void setSubsidyStandard(double subsidyStandard) {
        this.subsidyStandard = subsidyStandard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getComponentPower() {
        return componentPower;
    }

    public void setComponentPower(String componentPower) {
        this.componentPower = componentPower;
    }

    public double getCapacity() {
        return capacity;
    }

    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    public String getSettlementInterval() {
        return settlementInterval;
    }

    public void setSettlementInterval(String settlementInterval) {
        this.settlementInterval = settlementInterval;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getComponentCount() {
        return componentCount;
    }

    public void setComponentCount(String componentCount) {
        this.componentCount = componentCount;
    }

    public String getInternetMode() {
        return internetMode;
    }

    public void setInternetMode(String internetMode) {
        this.internetMode = internetMode;
    }

    /**
     * Builds the text in field declaration order, listing every field including identityCard and
     * phoneNumber.
     */
    @Override
    public String toString() {
        // Numbers (agentId, subsidyStandard, capacity, id) are appended unquoted and Strings are
        // wrapped in single quotes. A null String prints as 'null', which looks the same as the
        // literal text null.
        return "UserInfo{" +
                "agentId=" + agentId +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", subsidyStandard=" + subsidyStandard +
                ", identityCard='" + identityCard + '\'' +
                ", componentPower='" + componentPower + '\'' +
                ", capacity=" + capacity +
                ", settlementInterval='" + settlementInterval + '\'' +
                ", componentType='" + componentType + '\'' +
                ", province='" + province + '\'' +
                ", contractNumber='" + contractNumber + '\'' +
                ", userRealName='" + userRealName + '\'' +
                ", district='" + district + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", id=" + id +
                ", componentCount='" + componentCount + '\'' +
                ", internetMode='" + internetMode + '\'' +
                '}';
    }
}
