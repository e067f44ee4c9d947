/*
 * Static helpers that read from the application instance: device id, version name and image
 * compression.
 */
package com.jalrolio.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.jalrolio.common.base.BaseApplication;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AppUtils {

    public static Context getContext() {
        // Null until BaseApplication.onCreate has run, so none of these helpers work before then.
        return BaseApplication.getIns();
    }

    /**
     * 设备号，图片验证码和短信验证码请求都用它
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 版本名称
     */
    public static String getAppVersion() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version string instead of an exception.
            return "";
        }
    }

    /**
     * 压缩图片，结果写入缓存目录
     */
    public static void compressPic(File file, OnCompressListener listener) {
        // Luban compresses off the calling thread and reports start, success or error through the
        // listener.
        Luban.with(getContext())
                .load(file)
                .setCompressListener(listener)
                .launch();
    }
}
