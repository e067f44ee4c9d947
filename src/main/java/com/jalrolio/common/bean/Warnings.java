/*
 * Generic envelope pairing a count with a warnings payload of type T. ApiService uses it as
 * Warnings<List<Warning>>, so Gson parses the list from the call's full generic type.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

public class Warnings<T> {

    @SerializedName("count")
    private int count;
    @SerializedName("warnings")
    private T warnings;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public T getWarnings() {
        return warnings;
    }

    public void setWarnings(T warnings) {
        this.warnings = warnings;
    }
}
