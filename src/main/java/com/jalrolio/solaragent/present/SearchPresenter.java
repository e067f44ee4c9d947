/*
 * Runs a station search for SearchFragment: it opens a loading dialog, sends the filters through
 * Api.searchStation and passes the returned station list or the server's error message back to the
 * fragment. Each parsed reply is first given to TokenEvent.verifyToken. The dialog is closed on
 * every path, whether the reply succeeds, is rejected or fails with an error.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.SearchFragment;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchPresenter extends BasePresent<SearchFragment> {

    /**
     * 搜索电站列表
     * @param province 省
     * @param city 市
     * @param district 区、县
     * @param stationName 电站名称
     * @param stationId 电站id
     * @param capacity 装机容量
     * @param status 电站状态
     */
    public void searchStation(String province, String city, String district, String stationName, String stationId, String capacity, String status) {
        // The dialog opened here is closed in both consumers, so any new exit path must also call
        // dismissLoadingDialog.
        getV().showLoadingDialog();
        // All seven filter values are forwarded unchanged as strings, in this order.
        Disposable disposable = Api.getInstance().searchStation(province, city, district, stationName, stationId, capacity, status)
                .compose(RxUtils.<BaseResponse<List<Station>>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<Station>>>() {
                    @Override
                    public void accept(BaseResponse<List<Station>> response) {
                        KLog.d("搜索电站：" + response.getErrMsg());
                        // This runs on every parsed reply before the success check, so rejected
                        // replies pass through it too.
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                        getV().dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("搜索电站：" + throwable.getMessage());
                        // On a thrown error no toast is shown and showData is not called.
                        getV().dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

}
