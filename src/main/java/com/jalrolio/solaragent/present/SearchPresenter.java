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

/**
 * Presenter for station search. The loading dialog shown at the start is closed on every outcome
 * that reaches a subscriber.
 */
public class SearchPresenter extends BasePresent<SearchFragment> {

    /**
     * 搜索电站列表
     * @param stationId 电站id
     * @param stationName 电站名称
     * @param orderByCapacity 按容量排序
     * @param orderByEnergy 按能量排序
     * @param orderByIncome 按收入排序
     * @param powerPriceMin 用电单价最小值
     * @param powerPriceMax 用电单价最大值
     */
    public void searchStation(String stationId, String stationName, String orderByCapacity, String orderByEnergy, String orderByIncome, String powerPriceMin, String powerPriceMax) {
        getV().showLoadingDialog();
        // All seven filter and sort values are forwarded unchanged as strings, in this order.
        Disposable disposable = Api.getInstance().searchStation(stationId, stationName, orderByCapacity, orderByEnergy, orderByIncome, powerPriceMin, powerPriceMax)
                .compose(RxUtils.<BaseResponse<List<Station>>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<Station>>>() {
                    @Override
                    public void accept(BaseResponse<List<Station>> response) {
                        KLog.d("搜索电站：" + response.getErrMsg());
                        // This runs on every response, including failures, before the success
                        // check.
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                        // The dialog is closed after either branch, so both success and
                        // server-side failure end the loading state.
                        getV().dismissLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("搜索电站：" + throwable.getMessage());
                        getV().dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

}
