/*
 * Loads the station summary for MapFragment through Api and hands a successful result to
 * showSummary. No dialog is shown while the request runs.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Summary;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.MapFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class MapPresenter extends BasePresent<MapFragment> {
    public void getSummary() {
        // The subscription is registered with addDisposable, as in every request method in these
        // presenters.
        addDisposable(Api.getInstance()
                .getSummary()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Summary>>() {
                    @Override
                    public void accept(BaseResponse<Summary> response) {
                        KLog.d("获取电站概览：" + response.getErrMsg());
                        // Every response, success or not, goes through TokenEvent.verifyToken
                        // before the success flag is read.
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showSummary(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A thrown error is only logged, so the fragment gets no toast and
                        // showSummary is not called.
                        KLog.e("获取电站概览：" + throwable.getMessage());
                    }
                }));
    }
}
