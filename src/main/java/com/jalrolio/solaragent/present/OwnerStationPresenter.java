/*
 * Lists and edits the stations of one owner for OwnerStationActivity. ownerStationList fetches the
 * stations by numeric owner id and passes them to showData. updateOwnerStation sends the edited
 * station fields and passes the returned Station to showUpdateSuccess. Neither method shows a
 * dialog; rejections show the server's message and thrown errors are only logged.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.OwnerStationActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OwnerStationPresenter extends BasePresent<OwnerStationActivity> {
    /**
     * The owner id is a long here, while updateOwnerStation takes its id as a String.
     */
    public void ownerStationList(long id) {
        addDisposable(Api.getInstance()
                .ownerStations(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<Station>>>() {
                    @Override
                    public void accept(BaseResponse<List<Station>> response) {
                        KLog.d("业主电站信息：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);

                        if(response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("业主电站信息：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Every field is a String and is passed to Api.updateOwnerStation unchanged and in the same
     * order. No format or range is checked here, and startAt and endAt go through exactly as
     * given.
     */
    public void updateOwnerStation(String id, String cooperationModel,
                                   String stationName, String installedCapacity,
                                   String address, String subsidyStandard,
                                   String startAt, String endAt) {

        addDisposable(Api.getInstance()
                .updateOwnerStation(id, cooperationModel, stationName, installedCapacity,
                        address, subsidyStandard, startAt, endAt)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Station>>() {
                    @Override
                    public void accept(BaseResponse<Station> response) {
                        KLog.d("修改业主电站信息：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);

                        if(response.isSuccess()) {
                            // The view is given the Station from the response, not the values
                            // sent.
                            getV().showUpdateSuccess(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error is only logged, so the activity gets no sign that the
                        // save failed.
                        KLog.e("修改业主电站信息：" + throwable.getMessage());
                    }
                }));
    }
}
