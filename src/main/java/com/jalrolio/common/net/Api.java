/*
 * Lazily builds one ApiService for NetConfig.API_HOST from XApi's Retrofit and returns that same
 * instance afterwards. Double-checked locking on Api.class, with a volatile field, stops a second
 * thread from building another one.
 */
package com.jalrolio.common.net;

public class Api {

    private static volatile ApiService api = null;

    private Api() {
    }

    public static ApiService getInstance() {
        if (api == null) {
            synchronized (Api.class) {
                if (api == null) {
                    api = XApi.getInstance().getRetrofit(NetConfig.API_HOST).create(ApiService.class);
                }
            }
        }
        return api;
    }
}
