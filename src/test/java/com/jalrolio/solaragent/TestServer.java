package com.jalrolio.solaragent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.jalrolio.common.bean.User;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.SPUtils;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** Starts the stand-in server once per sandbox, points the app at it and runs Rx on the calling thread. */
public final class TestServer {
    private static ApiServer server;

    public static ApiServer start() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.host", server.url());
        System.setProperty("upload.host", server.url() + "/upload");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().removeAllStickyEvents();
        // The image and SMS codes are kept per device id, which Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        return server;
    }

    /** Runs the main looper until the condition holds (work from other threads, such as uploads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's Api and stores token and user as SplashActivity.showUserSuccess does. */
    public static User signIn(String phone, String password) {
        User user = Api.getInstance().signIn(phone, password, "1.0").blockingFirst().getResult();
        SPUtils.getInstance().put("token", user.getAccessToken());
        SPUtils.getInstance().putObject("user", user);
        return user;
    }

    /** A phone number no agent has yet. */
    public static String freshPhone() {
        return "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** Registers a new agent with its image and SMS codes through the app's Api; returns its phone. */
    public static String signUp(String password) {
        String phone = freshPhone();
        String deviceId = AppUtils.getAndroidId();
        Api.getInstance().createCheckCodeImage(deviceId).blockingFirst();
        Api.getInstance().sendSmsCode(phone, server.imageCode(deviceId), deviceId).blockingFirst();
        assertTrue(Api.getInstance().signUp("测试公司", phone, server.smsCode(phone), password, "", "", "", "",
                "北京市", "北京市", "东城区").blockingFirst().isSuccess());
        return phone;
    }
}
