/*
 * Fetches real-time data for one station and sample time for MonthFragment, showing a loading
 * dialog while the request runs.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.MonthFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class MonthPresenter extends BasePresent<MonthFragment> {
    public void getRealTimeData(String stationId, String sampleTime) {
        getV().showLoadingDialog();

        // The station ID and sample time are passed through as given, with the constant 1 as the
        // second argument of getRealTimeDatas.
        addDisposable(Api.getInstance()
                .getRealTimeDatas(stationId, 1, sampleTime)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<RealTimeDatas>>() {
                    @Override
                    public void accept(BaseResponse<RealTimeDatas> response) {
                        KLog.d("月数据：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                        // The dialog is closed after the data or the toast is handed to the
                        // fragment, so it closes on both branches.
                        getV().dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("月数据：" + throwable.getMessage());
                        // A thrown error only closes the dialog and logs; no toast is shown.
                        getV().dismissLoadingDialog();
                    }
                }));
    }
}
