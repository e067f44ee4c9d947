/*
 * Runs real OkHttp calls through XInterceptor into a last interceptor that records each outgoing
 * request and answers 200 without touching the network. It then checks the token header before and
 * after a token is stored in SPUtils.
 */
package com.jalrolio.common.net;

import static org.junit.Assert.assertEquals;

import com.jalrolio.common.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric so SPUtils can be used off a device.
 */
@RunWith(RobolectricTestRunner.class)
public class XInterceptorTest {

    @Test
    public void sendsTheStoredTokenOnEveryRequest() throws Exception {
        final List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new XInterceptor())
                .addInterceptor(chain -> {
                    // Interceptors run in the order they were added, so this records the request
                    // after XInterceptor has rewritten it.
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                })
                .build();
        // The request carries a "stale" token so the test can show that XInterceptor replaces it
        // rather than adding a second header.
        Request request = new Request.Builder().url("http://127.0.0.1/agent/v1/show").header("token", "stale").build();

        // Each response is closed to release its body before the next call.
        client.newCall(request).execute().close();
        SPUtils.getInstance().put("token", "abc123");
        client.newCall(request).execute().close();

        // No stored token: an empty header rather than none; afterwards the stored one replaces any set before.
        assertEquals(List.of(""), sent.get(0).headers("token"));
        assertEquals(List.of("abc123"), sent.get(1).headers("token"));
    }
}
