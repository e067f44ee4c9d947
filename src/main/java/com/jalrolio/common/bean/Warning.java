/*
 * Gson-mapped record for one warning, delivered by the warning search call inside
 * Warnings<List<Warning>>. Each field is bound to a snake_case JSON key by @SerializedName and
 * exposed through a plain getter and setter with no checks. Keys missing from the JSON leave
 * String and Object fields null and int fields 0.
 */
package com.jalrolio.common.bean;

import com.google.gson.annotations.SerializedName;

public class Warning {

    /**
     * Identifies the station the warning belongs to; kept as a String, like the station ids
     * ApiService passes elsewhere.
     */
    @SerializedName("station_id")
    private String stationId;
    @SerializedName("err_codes")
    private String errCodes;
    @SerializedName("type")
    private int type;
    @SerializedName("code")
    private String code;
    @SerializedName("station_name")
    private String stationName;
    /**
     * Status as an int: Constants names 0, 1 and 2 as untreated, in process and already processed,
     * and ApiService.updateStatus sends an int of the same kind with the id.
     */
    @SerializedName("status")
    private int status;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string becomes a
     * String, a number a Double, an object a map, and JSON null stays null. Callers must check the
     * runtime type before casting. The same holds for createdAt, updatedAt, handledTime and
     * handleTime.
     */
    @SerializedName("remark")
    private Object remark;
    @SerializedName("warning_time")
    private String warningTime;
    @SerializedName("message")
    private String message;
    /**
     * An int here, while updateStatus takes a long id; passing it there widens without loss.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("delete_flag")
    private int deleteFlag;
    @SerializedName("created_at")
    private Object createdAt;
    @SerializedName("updated_at")
    private Object updatedAt;
    /**
     * handled_time and handle_time are two separate keys, and each fills only its own field.
     */
    @SerializedName("handled_time")
    private Object handledTime;
    @SerializedName("handle_time")
    private Object handleTime;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public Object getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(Object handleTime) {
        this.handleTime = handleTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrCodes() {
        return errCodes;
    }

    public void setErrCodes(String errCodes) {
        this.errCodes = errCodes;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getHandledTime() {
        return handledTime;
    }

    public void setHandledTime(Object handledTime) {
        this.handledTime = handledTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
