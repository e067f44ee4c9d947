/*
 * Sends a station-binding request for a BindActivity and reports the outcome through toasts,
 * closing the activity only when the server reports success.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.BindActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class BindPresenter extends BasePresent<BindActivity> {

    //绑定电站
    public void bindStation(String id, String phoneNumber, String province, String city, String district, String address, String realName, String identityCard, String subsidyStandard, String componentPower, String componentCount, String componentType, String cooperationModel, String internetMode, String checkCode) {
        // All fifteen form values go to Api.bindStation in the same order as the parameters, and
        // the subscription is registered through addDisposable.
        addDisposable(Api.getInstance().bindStation(id, phoneNumber, province, city, district, address, realName, identityCard, subsidyStandard, componentPower, componentCount, componentType, cooperationModel, internetMode, checkCode).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                KLog.d("绑定电站：" + response.getErrMsg());
                // The response goes to TokenEvent.verifyToken before the success check, whichever
                // way that check turns out.
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showToast("绑定成功");
                    getV().finish();
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("绑定电站：" + e.getMessage());
                // An error in the stream has no response to read, so a fixed failure toast is
                // shown instead of a server message.
                getV().showToast("绑定失败");
            }
        }));
    }
}
