/*
 * Loads the total data of one station for TotalFragment by calling Api.getRealTimeDatas with the
 * station id, a fixed 3 as its second argument and the start time. It then shows either the
 * RealTimeDatas result or the server message. YearPresenter makes the same call with 2, and that
 * constant is the only difference between the two requests. The loading dialog is opened first and
 * closed in both consumers.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.TotalFragment;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TotalPresenter extends BasePresent<TotalFragment> {

    /**
     * 总数据
     * @param stationId 电站id
     * @param timeStart 时间
     */
    public void getRealTimeData(String stationId, String timeStart) {
        getV().showLoadingDialog();
        Disposable disposable = Api.getInstance().getRealTimeDatas(stationId, 3, timeStart)
                .compose(RxUtils.<BaseResponse<RealTimeDatas>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<RealTimeDatas>>() {
                    @Override
                    public void accept(BaseResponse<RealTimeDatas> response) {
                        KLog.d("总数据：" + response.getErrMsg());
                        // Every parsed reply goes to verifyToken before its success flag is read.
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                        // The dialog is dismissed after showData or showToast here, whereas
                        // YearPresenter dismisses it before them.
                        getV().dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("总数据：" + throwable.getMessage());
                        // A thrown error only closes the dialog, with no toast and no showData.
                        getV().dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

}
