/*
 * Loads one day's real-time data for a station into a DayFragment, with a loading dialog shown for
 * the length of the request.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.RealTimeDatas;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.DayFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class DayPresenter extends BasePresent<DayFragment> {

    //日数据
    public void getRealTimeData(String stationId, String day) {
        getV().showLoadingDialog();
        // The second argument to getRealTimeDatas is fixed at 0; stationId and day go through
        // unchanged.
        addDisposable(Api.getInstance().getRealTimeDatas(stationId, 0, day).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<RealTimeDatas>>() {
            @Override
            public void accept(BaseResponse<RealTimeDatas> response) throws Exception {
                KLog.d("日数据：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showData(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
                // Dismissed after either branch, and again in the error consumer, so the dialog
                // opened above closes on every outcome.
                getV().dismissLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("日数据：" + e.getMessage());
                // Errors are only logged and the dialog closed; the fragment receives no data or
                // toast.
                getV().dismissLoadingDialog();
            }
        }));
    }
}
