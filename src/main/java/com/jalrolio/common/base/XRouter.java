/*
 * Builds an Intent step by step and starts it from the given activity. Each setter returns the
 * same router so calls can be chained, and launch chooses a plain start or a start for result from
 * the request code.
 */
package com.jalrolio.common.base;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * 页面跳转：XRouter.newIntent(activity).to(cls).putString(...).launch()
 */
public class XRouter {

    private Activity from;
    private Intent intent = new Intent();
    /**
     * Any negative value means no result is wanted; -1 is the default.
     */
    private int requestCode = -1;

    private XRouter(Activity from) {
        this.from = from;
    }

    public static XRouter newIntent(Activity context) {
        return new XRouter(context);
    }

    public XRouter to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public XRouter putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public XRouter putLong(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public XRouter putSerializable(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * 设置后以startActivityForResult打开
     */
    public XRouter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        // requestCode(0) still takes the for-result branch, since only negative codes are skipped.
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
