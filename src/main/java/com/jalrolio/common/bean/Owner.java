/*
 * Holds an owner's profile as Gson deserializes it, with each field bound to a snake_case key by
 * @SerializedName. It implements Serializable, and every field is a String or a primitive, so an
 * instance can go through Java serialization as is. The accessors are plain field reads and
 * writes, and toString joins every field into one line.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable{

    /**
     * integrity : βfb
     * station_num : 1
     * bank_card_number:银行卡号
     * picture_fangchanzheng:房产证
     * phone_number:手机号
     * picture_zhaijidi:宅基地证
     */

    @SerializedName("id")
    private long id;
    /**
     * Kept as the raw string from the JSON; nothing here checks or interprets it.
     */
    @SerializedName("integrity")
    private String integrity;
    @SerializedName("user_real_name")
    private String userRealName;
    /**
     * Stored as an int, so a missing key leaves 0, and a non-integer JSON value makes Gson throw a
     * JsonSyntaxException while parsing.
     */
    @SerializedName("station_num")
    private int stationNum;
    @SerializedName("bank_card_number")
    private String bankCardNumber;
    /**
     * Each picture_ field holds one string, and its content is whatever the JSON sends; no picture
     * is loaded or checked here.
     */
    @SerializedName("picture_fangchanzheng")
    private String pictureFangchanzheng;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("picture_zhaijidi")
    private String pictureZhaijidi;
    @SerializedName("identity_card")
    private String identityCard;
    @SerializedName("picture_tudizheng")
    private String pictureTudizheng;
    @SerializedName("bank_of_deposit")
    private String bankOfDeposit;
    @SerializedName("picture_hukouben")
    private String pictureHukouben;

    /**
     * The only constructor, so there is no no-argument one; Gson then creates instances without
     * running any constructor, and only code that calls this one starts with userRealName set and
     * every other field null or 0.
     */
    public Owner(String userRealName) {
        this.userRealName = userRealName;
    }
    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getPictureFangchanzheng() {
        return pictureFangchanzheng;
    }

    public void setPictureFangchanzheng(String pictureFangchanzheng) {
        this.pictureFangchanzheng = pictureFangchanzheng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPictureZhaijidi() {
        return pictureZhaijidi;
    }

    public void setPictureZhaijidi(String pictureZhaijidi) {
        this.pictureZhaijidi = pictureZhaijidi;
    }

    /**
     * id is a long and stays 0 when the JSON has no id key, so a real id of 0 cannot be told apart
     * from an absent one.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getPictureTudizheng() {
        return pictureTudizheng;
    }

    public void setPictureTudizheng(String pictureTudizheng) {
        this.pictureTudizheng = pictureTudizheng;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public String getPictureHukouben() {
        return pictureHukouben;
    }

    public void setPictureHukouben(String pictureHukouben) {
        this.pictureHukouben = pictureHukouben;
    }

    /**
     * Lists the fields in a different order from their declaration, with id placed after
     * pictureZhaijidi; null fields print as null.
     */
    @Override
    public String toString() {
        return "Owner{" +
                "integrity='" + integrity + '\'' +
                ", userRealName='" + userRealName + '\'' +
                ", stationNum=" + stationNum +
                ", bankCardNumber='" + bankCardNumber + '\'' +
                ", pictureFangchanzheng='" + pictureFangchanzheng + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", pictureZhaijidi='" + pictureZhaijidi + '\'' +
                ", id=" + id +
                ", identityCard='" + identityCard + '\'' +
                ", pictureTudizheng='" + pictureTudizheng + '\'' +
                ", bankOfDeposit='" + bankOfDeposit + '\'' +
                ", pictureHukouben='" + pictureHukouben + '\'' +
                '}';
    }
}
