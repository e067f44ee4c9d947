/*
 * Loads one station's yearly data for YearFragment through Api.getRealTimeDatas, passing the
 * station id, a fixed 2 as the second argument and the start time. It then shows either the
 * RealTimeDatas result or the server's message. The loading dialog is opened before the request
 * and closed in both consumers, and each parsed reply goes through TokenEvent.verifyToken first.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.YearFragment;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class YearPresenter extends BasePresent<YearFragment> {

    /**
     * 年数据
     * @param stationId 电站id
     * @param timeStart 时间
     */
    public void getRealTimeData(String stationId, String timeStart) {
        getV().showLoadingDialog();
        // TotalPresenter issues the same call with 3 in this position, and that constant is all
        // that separates the two requests.
        Disposable disposable = Api.getInstance().getRealTimeDatas(stationId, 2, timeStart)
                .compose(RxUtils.<BaseResponse<RealTimeDatas>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<RealTimeDatas>>() {
                    @Override
                    public void accept(BaseResponse<RealTimeDatas> response) {
                        KLog.d("年数据：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);
                        // Because the dialog closes before showData or showToast, the fragment
                        // shows the outcome with the dialog already gone.
                        getV().dismissLoadingDialog();
                        if (response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("年数据：" + throwable.getMessage());
                        // A thrown error only closes the dialog, and no toast or showData follows.
                        getV().dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

}
