/*
 * Supplies a HomeFragment with three independent loads: banner advertisements, a summary of all
 * stations, and one page of stations near a given position. Each method starts its own request,
 * registers it with addDisposable and, on success, hands the result to a matching show method on
 * the fragment. A server-side failure shows the server message as a toast, while stream errors are
 * only logged. The methods share no state, so they may be called in any order.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Advertise;
import com.jalrolio.common.bean.Station;
import com.jalrolio.common.bean.TotalStation;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.fragment.HomeFragment;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomePresenter extends BasePresent<HomeFragment> {

    //加载广告
    public void getAdvertise() {
        addDisposable(Api.getInstance().getAdvertise().compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<List<Advertise>>>() {
            @Override
            public void accept(BaseResponse<List<Advertise>> response) throws Exception {
                KLog.d("加载轮播图广告：" + response.getErrMsg());
                if (response.isSuccess()) {
                    // The list is passed on as received; any empty-list handling is left to
                    // showAdvertise.
                    getV().showAdvertise(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("加载轮播图广告：" + e.getMessage());
            }
        }));
    }

    //获取总的电站信息
    public void totalStation() {
        addDisposable(Api.getInstance().totalStation().compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<TotalStation>>() {
            @Override
            public void accept(BaseResponse<TotalStation> response) throws Exception {
                KLog.d("获取总的电站信息：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showTotalStation(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("获取总的电站信息：" + e.getMessage());
            }
        }));
    }

    //获取附近电站，每页10条
    public void getNearbyStation(String longitude, String latitude, int pageIndex) {
        // The page size is fixed at 10 while pageIndex comes from the caller, so a call with
        // pageIndex 2 asks for the page at index 2 holding up to 10 stations; the coordinates stay
        // strings and are not parsed here.
        addDisposable(Api.getInstance().nearbyStation(longitude, latitude, pageIndex, 10).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<List<Station>>>() {
            @Override
            public void accept(BaseResponse<List<Station>> response) throws Exception {
                KLog.d("获取附近电站：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    // This presenter keeps no earlier pages; each call delivers only its own page
                    // to showStation.
                    getV().showStation(response.getResult());
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("获取附近电站：" + e.getMessage());
            }
        }));
    }
}
