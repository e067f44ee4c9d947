/*
 * Retrofit declaration of the server endpoints. Each returns an RxJava Observable that makes the
 * request when subscribed and emits the body parsed into BaseResponse with a typed result. No
 * method picks a thread, so callers set schedulers, as QiNiuUploadManager does with io and the
 * main thread. Paths are built by concatenating constants, so NetConfig.AGENT_V1 + "signin"
 * becomes "/agent/v1/signin". The leading slash makes Retrofit resolve such paths from the host
 * root, while "uploadInfo" and "createCheckCodeImage" have none and resolve relative to the base
 * URL. Calls whose result is not needed use the raw BaseResponse type.
 */
package com.jalrolio.common.net;

import com.jalrolio.common.bean.Advertise;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.bean.Project;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.StationDetail;
import com.jalrolio.common.bean.Summary;
import com.jalrolio.common.bean.TotalStation;
import com.jalrolio.common.bean.UploadInfo;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.bean.UserInfo;
import com.jalrolio.common.bean.Warning;
import com.jalrolio.common.bean.Warnings;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /*************************************  首页模块  *****************************************/
    /**
     * 获取广告列表
     */
    @GET(NetConfig.API_V1 + "getadvertise")
    Observable<BaseResponse<List<Advertise>>> getAdvertise();

    /*************************************  注册登录模块  *****************************************/
    /**
     * 创建图形验证码
     */
    @FormUrlEncoded
    @POST("createCheckCodeImage")
    Observable<BaseResponse<String>> createCheckCodeImage(@Field("device_id") String deviceId);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "sms/send")
    Observable<BaseResponse> sendSmsCode(@Field("phone_number") String phoneNumber, @Field("image_check_code") String imageCheckCode, @Field("device_id") String deviceId);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "signup")
    Observable<BaseResponse<User>> signUp(@Field("company_name") String companyName, @Field("phone_number") String phoneNumber,
                                          @Field("sms_code") String smsCode, @Field("password") String password, @Field("invitation_code") String inviteCode,
                                          @Field("bank_card_number") String bankAccount, @Field("bank_of_deposit") String depositBank,
                                          @Field("picture_url") String imageUrl, @Field("province") String province, @Field("city") String city, @Field("district") String district);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "signin")
    Observable<BaseResponse<User>> signIn(@Field("phone_number") String username, @Field("password") String password, @Field("app_version") String versionName);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "resetPassword")
    Observable<BaseResponse<User>> resetPassword(@Field("phone_number") String phoneNumber, @Field("new_password") String newPwd, @Field("sms_code") String smsCode);

    /*************************************  扫码绑定模块  *****************************************/
    /**
     * 查询电站ID状态
     */
    @GET(NetConfig.API_V1 + "station/idStatus")
    Observable<BaseResponse> checkStationIdStatus(@Query("id") String stationId);

    /**
     * 绑定电站
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "station/bind")
    Observable<BaseResponse> bindStation(@Field("id") String id, @Field("phone_number") String phoneNumber,
                                         @Field("province") String province, @Field("city") String city, @Field("district") String district, @Field("address") String address,
                                         @Field("user_real_name") String realName, @Field("identity_card") String identityCard,
                                         @Field("subsidy_standard") String subsidyStandard, @Field("component_power") String componentPower,
                                         @Field("component_count") String componentCount, @Field("component_type") String componentType,
                                         @Field("cooperation_model") String cooperationModel, @Field("internet_mode") String internetMode,
                                         @Field("check_code") String checkCode);

    /**
     * 获取电站和用户信息
     */
    @GET(NetConfig.AGENT_V1 + "station/log/getStationAndUserInfo")
    Observable<BaseResponse<UserInfo>> getStationAndUserInfo(@Query("identity_card") String identityCard, @Query("projectId") String projectId);

    /**
     * 获取最新的逆变器数据
     */
    @GET(NetConfig.AGENT_V1 + "station/log/getLatestInverterData")
    Observable<BaseResponse<StationDetail>> getLastestInverterData(@Query("stationId") String stationId);

    /*************************************  统计模块  *****************************************/
    /**
     * 获取电站汇总统计
     */
    @GET(NetConfig.AGENT_V1 + "station/summary")
    Observable<BaseResponse<Summary>> getSummary();

    /**
     * 获取电站总计
     */
    @GET(NetConfig.API_V1 + "station/total")
    Observable<BaseResponse<TotalStation>> totalStation();

    /*************************************  经销商模块  *****************************************/
    /**
     * 获取自己个人信息
     */
    @GET(NetConfig.AGENT_V1 + "show")
    Observable<BaseResponse<User>> showUser();

    /**
     * 更新自己个人信息
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "update")
    Observable<BaseResponse<User>> updateUser(@Field("agent_id") long agentId, @Field("company_name") String companyName, @Field("avatar_url") String avatarUrl);

    /*************************************  电站模块  *****************************************/

    /**
     * 根据经纬度获取附近电站
     */
    @GET(NetConfig.API_V1 + "station/list")
    Observable<BaseResponse<List<Station>>> nearbyStation(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("pageNumber") int page, @Query("pageSize") int perPage);

    /**
     * Every filter is a String query parameter. A caller searching by province alone passes the
     * province and null for the other six, and the request then carries only the province
     * parameter. capacity and status go out as text, not numbers. The path uses AGENT_V1, while
     * nearbyStation uses API_V1.
     */
    @GET(NetConfig.AGENT_V1 + "station/search")
    Observable<BaseResponse<List<Station>>> searchStation(@Query("province") String province, @Query("city") String city, @Query("district") String district,
                                                          @Query("name") String stationName, @Query("id") String stationId, @Query("capacity") String capacity,
                                                          @Query("status") String status);

    /**
     * 获取电站实时数据
     */
    @GET(NetConfig.API_V1 + "station/getRealTimeDatas")
    Observable<BaseResponse<RealTimeDatas>> getRealTimeDatas(@Query("id") String stationId, @Query("date_flag") int dateFlag, @Query("time_start") String timeStart);


    /*************************************  公用模块  *****************************************/

    /**
     * 获取七牛上传信息
     */
    @GET("uploadInfo")
    Observable<BaseResponse<UploadInfo>> uploadInfo();

    /*************************************  告警模块  *****************************************/

    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "warning/search")
    Observable<BaseResponse<Warnings<List<Warning>>>> warning(@Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                              @Field("page") int page, @Field("per_page") int perPage);

    /**
     * Takes a long id and an int status; a Warning's int id widens to long, and Constants names 0,
     * 1 and 2 as the warning statuses. With the raw BaseResponse the result is not parsed into a
     * declared type, so callers rely on errCode, errMsg or isSuccess.
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "warning/updateStatus")
    Observable<BaseResponse> updateStatus(@Field("id") long id, @Field("status") int status);


    /*************************************  经营模块  *****************************************/
    @GET(NetConfig.AGENT_V1 + "user/list")
    Observable<BaseResponse<List<Owner>>> ownerList();

    /**
     * Stations of one owner, looked up by a long user_id query parameter that is always sent
     * because it is primitive.
     */
    @GET(NetConfig.AGENT_V1 + "user/stations")
    Observable<BaseResponse<List<Station>>> ownerStations(@Query("user_id") long userId);

    /**
     * Projects for one agent; agent_id is a primitive long, so a 0 is sent as 0 rather than left
     * out.
     */
    @GET(NetConfig.AGENT_V1 + "project/list")
    Observable<BaseResponse<List<Project>>> projectList(@Query("agent_id") long agentId);

    /**
     * Form keys differ from parameter names: installedCapacity is sent as capacity, startAt as
     * established_at and endAt as checked_at. The wire key, not the Java name, decides what the
     * server updates, and null arguments are left out of the form.
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "station/update")
    Observable<BaseResponse<Station>> updateOwnerStation(@Field("id") String id, @Field("cooperation_model") String cooperationModel, @Field("name") String stationName,
                                                         @Field("capacity") String installedCapacity, @Field("address") String address, @Field("subsidy_standard") String subsidyStandard,
                                                         @Field("established_at") String startAt, @Field("checked_at") String endAt);

    /**
     * Parameter names differ from the wire keys: bankNum goes as bank_card_number, bankName as
     * bank_of_deposit, and hukouben, bdcz, tdz and zjd fill the four picture_ keys in that order.
     * user_id is a long and is always present.
     */
    @FormUrlEncoded
    @POST(NetConfig.AGENT_V1 + "user/update")
    Observable<BaseResponse<Owner>> updateOwner(@Field("user_id") long userId, @Field("user_real_name") String realName, @Field("phone_number") String phoneNumber,
                                                @Field("identity_card") String identityCard, @Field("bank_card_number") String bankNum, @Field("bank_of_deposit") String bankName,
                                                @Field("picture_hukouben") String hukouben, @Field("picture_fangchanzheng") String bdcz, @Field("picture_tudizheng") String tdz, @Field("picture_zhaijidi") String zjd);

}
