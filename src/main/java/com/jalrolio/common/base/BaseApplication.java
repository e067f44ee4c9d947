/*
 * Keeps the process-wide application instance and a stack of live activities. A lifecycle callback
 * pushes each activity when it is created and removes it when it is destroyed.
 * finishActivity(Class) walks that stack to close every open activity of one exact class.
 */
package com.jalrolio.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; getIns returns null before that.
     */
    private static BaseApplication ins;
    /**
     * 当前打开的Activity
     */
    private Stack<Activity> activityStack = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }
        });
    }

    public static BaseApplication getIns() {
        return ins;
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy of the stack, so the loop does not depend on when destroy callbacks
        // remove entries.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Only the exact class matches; subclasses are left open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
