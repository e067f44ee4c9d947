/*
 * Loads the owner list for OwnerActivity, showing a loading dialog while the request runs and
 * handing a successful list to showData.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.OwnerActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OwnerPresenter extends BasePresent<OwnerActivity> {
    public void ownerList() {
        getV().showLoadingDialog();

        addDisposable(Api.getInstance()
                .ownerList()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<Owner>>>() {
                    @Override
                    public void accept(BaseResponse<List<Owner>> response) {
                        KLog.d("业主列表：" + response.getErrMsg());
                        // The token check runs on every response before the dialog closes.
                        TokenEvent.verifyToken(response);
                        // Here the dialog is closed before the result is shown, the reverse of
                        // MonthPresenter's order. Both branches still close it.
                        getV().dismissLoadingDialog();

                        if(response.isSuccess()) {
                            getV().showData(response.getResult());
                        } else {
                            // A rejection shows the server message, and showData is not called.
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("业主列表：" + throwable.getMessage());
                        // A thrown error only closes the dialog and logs, with no toast.
                        getV().dismissLoadingDialog();
                    }
                }));
    }
}
