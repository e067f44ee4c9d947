/*
 * Fetches the latest detail record for one station and hands it to an InverterFragment, or shows
 * the server message as a toast when the response is not a success.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.StationDetail;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.InverterFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class InverterPresenter  extends BasePresent<InverterFragment> {

    //获取电站详细信息
    public void getLastestInverterData(String stationId) {
        // No dialog is shown for this request, and the station id goes to getLastestInverterData
        // unchanged.
        addDisposable(Api.getInstance().getLastestInverterData(stationId).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<StationDetail>>() {
            @Override
            public void accept(BaseResponse<StationDetail> response) throws Exception {
                KLog.d("获取电站详细信息：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showData(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Stream errors are only logged; the fragment keeps its current display.
                KLog.e("获取电站详细信息：" + e.getMessage());
            }
        }));
    }
}
