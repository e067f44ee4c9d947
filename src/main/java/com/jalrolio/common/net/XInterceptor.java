/*
 * OkHttp interceptor that rebuilds each outgoing request with a token header read from SPUtils,
 * then passes it on down the chain.
 */
package com.jalrolio.common.net;

import com.jalrolio.common.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Falls back to an empty string when no token is stored, so the header is still sent;
        // header() replaces any token header the request already has.
        String token = SPUtils.getInstance().getString("token", "");
        Request authorised = originalRequest.newBuilder()
                .header("token", token).build();
        return chain.proceed(authorised);
    }
}
