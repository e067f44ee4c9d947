/*
 * Fills a ListFragment with stations, either unfiltered or filtered by province, city and
 * district, both through the same searchStation endpoint and both delivered to showData. Only the
 * filtered search shows a loading dialog, and it is closed on success, server failure and stream
 * error alike.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.ListFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ListPresenter extends BasePresent<ListFragment> {

    //查询所有电站
    public void searchAllStation() {
        // All seven search arguments are passed as null; this method differs from searchStation
        // only in its arguments and in showing no dialog.
        addDisposable(Api.getInstance().searchStation(null, null, null, null, null, null, null).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<List<Station>>>() {
            @Override
            public void accept(BaseResponse<List<Station>> response) throws Exception {
                KLog.d("获取所有电站：" + response.getErrMsg());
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
                KLog.e("获取所有电站：" + e.getMessage());
            }
        }));
    }

    //搜索电站
    public void searchStation(String province, String city, String district) {
        getV().showLoadingDialog();
        // Only the first three arguments are set and the other four stay null, so a call with a
        // province and null city and district sends just the province.
        addDisposable(Api.getInstance().searchStation(province, city, district, null, null, null, null).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<List<Station>>>() {
            @Override
            public void accept(BaseResponse<List<Station>> response) throws Exception {
                KLog.d("搜索电站：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showData(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
                // Runs after either branch so the dialog opened at the start closes once a
                // response arrives.
                getV().dismissLoadingDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("搜索电站：" + e.getMessage());
                getV().dismissLoadingDialog();
            }
        }));
    }
}
