package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 经销商账号。signin and show carry the access token; SPUtils keeps it as JSON under "user".
 */
public class User {

    @SerializedName("id")
    private long id;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("company_name")
    private String companyName;// 公司名称
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("avatar_url")
    private String avatarUrl;// 头像

    public long getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
