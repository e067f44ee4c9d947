/*
 * Checks how BaseObserver routes replies and errors. Each test builds observers that log every
 * callback into the shared calls list, feeds them replies parsed from JSON or passes errors
 * directly, and compares the log with the expected order. The first test also registers an
 * EventBus subscriber, so TokenEvent posts land in the same log as the callbacks. The second test
 * checks which failures are flagged as network errors, including exceptions thrown from the
 * observer's own callbacks.
 */
package com.jalrolio.common.base;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.BaseResponse;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class BaseObserverTest {
    /**
     * Static and shared by both tests, so each test clears it first. TokenSubscriber also writes
     * here, which puts bus events and observer callbacks in one ordered list.
     */
    private static final List<String> calls = new ArrayList<>();

    public static class TokenSubscriber {
        @Subscribe
        public void onTokenEvent(TokenEvent event) {
            calls.add("TokenEvent");
        }
    }

    /**
     * A non-null exception is thrown from onSuccess and onEmptyResult to see where a failing
     * callback ends up. Passing null gives an observer that only logs.
     */
    private static BaseObserver<String> observer(final RuntimeException thrown) {
        return new BaseObserver<String>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if (thrown != null) {
                    throw thrown;
                }
                calls.add("success " + response.getResult());
            }

            @Override
            protected void onEmptyResult(BaseResponse<String> response) {
                if (thrown != null) {
                    throw thrown;
                }
                calls.add("empty " + response.getErrCode());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) {
                // Logs the exception's simple class name and the network flag, the two things the
                // second test compares.
                calls.add("failure " + (e == null ? null : e.getClass().getSimpleName()) + " " + isNetWorkError);
            }

            @Override
            protected void tokenInvalid() {
                calls.add("tokenInvalid");
            }
        };
    }

    private static BaseResponse<String> reply(String json) {
        // The TypeToken keeps the String type argument, so result is read as a String. The keys in
        // the test JSON must match the names BaseResponse is read from.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType());
    }

    @Test
    public void routesRepliesByCodeAndResult() {
        calls.clear();
        TokenSubscriber subscriber = new TokenSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            BaseObserver<String> observer = observer(null);
            // Traced from the assertion: code 0 with a result goes to onSuccess. Code 0 without a
            // result goes to onEmptyResult, and so does code 1001 even with a result. Codes 1003
            // and 1004 each post a TokenEvent and then call tokenInvalid.
            observer.onNext(reply("{\"err_code\":0,\"result\":\"ok\"}"));
            observer.onNext(reply("{\"err_code\":0}"));
            observer.onNext(reply("{\"err_code\":1001,\"err_msg\":\"参数错误\",\"result\":\"x\"}"));
            observer.onNext(reply("{\"err_code\":1003}"));
            observer.onNext(reply("{\"err_code\":1004,\"err_msg\":\"请求token无效\"}"));
        } finally {
            // Unregistered in finally so the subscriber does not stay on the default bus and
            // collect events in other tests if a call throws.
            EventBus.getDefault().unregister(subscriber);
        }
        // The TokenEvent goes out before tokenInvalid runs.
        assertEquals(Arrays.asList("success ok", "empty 0", "empty 1001",
                "TokenEvent", "tokenInvalid", "TokenEvent", "tokenInvalid"), calls);
    }

    @Test
    public void separatesNetworkErrorsFromOtherFailures() {
        calls.clear();
        // Connect and timeout exceptions are expected to be flagged as network errors; the
        // IllegalStateException is not.
        observer(null).onError(new ConnectException("refused"));
        observer(null).onError(new TimeoutException());
        observer(null).onError(new IllegalStateException("bad json"));
        // An exception thrown by a callback reaches onFailure as its cause, or as itself when it has none.
        observer(new RuntimeException(new ConnectException())).onNext(reply("{\"err_code\":0,\"result\":\"ok\"}"));
        // This exception has no cause, so it reaches onFailure itself and is not a network error.
        observer(new NumberFormatException()).onNext(reply("{\"err_code\":0,\"result\":\"ok\"}"));
        observer(new NullPointerException()).onNext(reply("{\"err_code\":0}"));
        observer(new IllegalArgumentException()).onNext(reply("{\"err_code\":1001}"));
        assertEquals(Arrays.asList("failure ConnectException true", "failure TimeoutException true",
                "failure IllegalStateException false", "failure ConnectException true", "failure NumberFormatException false",
                "failure NullPointerException false", "failure IllegalArgumentException false"), calls);
    }
}
