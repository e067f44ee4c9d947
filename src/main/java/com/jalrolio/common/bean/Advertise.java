/*
 * Gson model for a home banner ad; only the picture address is read.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页轮播广告
 */
public class Advertise {

    @SerializedName("picture")
    private String picture;// 图片地址

    public String getPicture() {
        return picture;
    }
}
