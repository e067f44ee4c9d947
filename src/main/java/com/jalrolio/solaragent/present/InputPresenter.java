/*
 * Backs an InputActivity with four server calls: checking a station ID, listing a user's project
 * numbers, looking up user and station details by ID card and project, and binding the station.
 * The calls share no state; each registers its subscription with addDisposable and reports back
 * through the activity. Only bindStation shows a progress dialog, and it closes that dialog on
 * every outcome.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Project;
import com.jalrolio.common.bean.UserInfo;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.InputActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InputPresenter extends BasePresent<InputActivity> {

    //检查电站ID状态
    public void checkStationId(String stationId) {
        addDisposable(Api.getInstance().checkStationIdStatus(stationId).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                KLog.d("检查电站ID状态：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                // Unlike the other calls, the whole response reaches the view whatever isSuccess
                // says, so showStationStatus must read the success flag and message itself.
                getV().showStationStatus(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("检查电站ID状态：" + e.getMessage());
            }
        }));
    }

    //获取项目号列表
    public void getProjectList(long userId) {
        // userId is a long here, while every other identifier in this class is a string.
        addDisposable(Api.getInstance().projectList(userId).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<List<Project>>>() {
            @Override
            public void accept(BaseResponse<List<Project>> response) throws Exception {
                KLog.d("获取项目号列表：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    // Only a successful response fills the project list; a failure adds a toast
                    // and leaves whatever the activity showed before.
                    getV().showProject(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("获取项目号列表：" + e.getMessage());
            }
        }));
    }

    //获取共享阳光用户信息
    public void getStationAndUserInfo(String identityCard, String projectId) {
        // The ID card and project values are passed through unchanged, and the result reaches the view
        // only on success.
        addDisposable(Api.getInstance().getStationAndUserInfo(identityCard, projectId).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<UserInfo>>() {
            @Override
            public void accept(BaseResponse<UserInfo> response) throws Exception {
                KLog.d("获取共享阳光用户信息:" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showUserInfo(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Errors in the three lookup calls are only logged; the activity is not told.
                KLog.e("获取共享阳光用户信息:" + e.getMessage());
            }
        }));
    }

    //绑定电站
    public void bindStation(String id, String phoneNumber, String province, String city, String district, String address, String realName, String identityCard, String subsidyStandard, String componentPower, String componentCount, String componentType, String cooperationModel, String internetMode, String checkCode) {
        // Unlike BindPresenter's version of the same request, this one covers the call with a
        // message dialog that both consumers close.
        getV().showMessageDialog("正在绑定...");
        addDisposable(Api.getInstance().bindStation(id, phoneNumber, province, city, district, address, realName, identityCard, subsidyStandard, componentPower, componentCount, componentType, cooperationModel, internetMode, checkCode).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                KLog.d("绑定电站：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showToast("绑定成功");
                    // finish runs before dismissMessageDialog below, so on success the dialog is
                    // closed on an activity that is already finishing.
                    getV().finish();
                } else {
                    getV().showToast(response.getErrMsg());
                }
                getV().dismissMessageDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("绑定电站：" + e.getMessage());
                // A stream error closes the dialog without a toast, so no failure message is shown
                // here.
                getV().dismissMessageDialog();
            }
        }));
    }
}
