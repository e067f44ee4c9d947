/*
 * Gson model holding a project's id, filled from the JSON field of the same name.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 项目号
 */
public class Project {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
