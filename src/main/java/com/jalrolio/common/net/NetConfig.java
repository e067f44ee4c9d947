/*
 * Host and path prefixes that Api and ApiService join into request URLs, plus the two err_code
 * values TokenEvent treats as a lost token.
 */
package com.jalrolio.common.net;

public class NetConfig {

    public static final String API_HOST="https://app.solar-vendor.example";


    public static final String TOKEN_EXPIPER = "请求token无效";
    public static final String API_V1 = "/api/v1/";
    public static final String AGENT_V1 = "/agent/v1/";
    public static final int RESPONSE_TOKEN_EXPIRED = 1004;
    public static final int RESPONSE_TOKEN_IS_NULL = 1003;
}
