/*
 * Read-only Gson model; token and domain come straight from the JSON fields of those names and are
 * null when absent.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 七牛上传信息：上传凭证和文件访问域名
 */
public class UploadInfo {

    @SerializedName("token")
    private String token;
    @SerializedName("domain")
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
