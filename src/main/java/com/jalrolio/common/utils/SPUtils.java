/*
 * Wraps one private SharedPreferences file, solar_agent, for strings, floats, and objects stored
 * as JSON through a shared Gson. getMe reads back the object saved under the key user. Writes use
 * apply, so they reach disk asynchronously, while reads in the same process see the new value at
 * once.
 */
package com.jalrolio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalrolio.common.bean.User;

public class SPUtils {

    private static final String SP_NAME = "solar_agent";
    private static SPUtils instance;
    private Gson gson = new Gson();

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Looked up on each call through the application context; the framework caches the
        // instance per name.
        return AppUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return sp().contains(key);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    /**
     * 以JSON保存对象
     */
    public void putObject(String key, Object object) {
        put(key, gson.toJson(object));
    }

    /**
     * 当前登录的经销商，未保存时为null
     */
    public User getMe() {
        // The JSON that putObject saved under the same key is turned back into a User.
        return gson.fromJson(getString("user", null), User.class);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
