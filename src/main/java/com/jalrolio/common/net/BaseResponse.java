/*
 * Common JSON envelope for every call in ApiService: err_code, err_msg and a result of the type
 * each call names. Gson fills the fields directly, since there are no setters. isSuccess treats
 * only err_code 0 as success, and TokenEvent checks the same code for 1003 and 1004.
 */
package com.jalrolio.common.net;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("err_code")
    private int errCode;
    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("result")
    private T result;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return errCode == 0;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", result=" + result +
                '}';
    }
}
