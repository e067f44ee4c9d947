/*
 * Backs WarningActivity: getWarningInfo pages through alarms for a province, city and district,
 * and updateStatus changes the state of one alarm. Both show a dialog before the request, pass
 * each parsed reply through TokenEvent.verifyToken, and close the dialog in both the result and
 * error consumers. The list reply wraps its items in a Warnings object, which getWarnings unwraps
 * before the data reaches the view.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Warning;
import com.jalrolio.common.bean.Warnings;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.WarningActivity;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WarningPresenter extends BasePresent<WarningActivity> {

    /**
     * 获取告警信息
     * @param province 省
     * @param city 市
     * @param district 区、县
     * @param curPage 第几页
     */
    public void getWarningInfo(String province, String city, String district, int curPage) {
        getV().showLoadingDialog();
        // Page size is fixed at 20 and curPage is passed through unchanged, so the caller owns the
        // page counter.
        Disposable disposable = Api.getInstance().warning(province, city, district, curPage, 20)
                .compose(RxUtils.<BaseResponse<Warnings<List<Warning>>>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<Warnings<List<Warning>>>>() {
                    @Override
                    public void accept(BaseResponse<Warnings<List<Warning>>> response) {
                        KLog.d("告警列表：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);
                        // The dialog closes before the data or toast is shown, so it is already
                        // gone when either appears.
                        getV().dismissLoadingDialog();
                        if (response.isSuccess()) {
                            // getResult() is dereferenced without a check, so a successful reply
                            // must carry a Warnings object.
                            getV().showData(response.getResult().getWarnings());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("告警列表：" + throwable.getMessage());
                        // A thrown error only closes the dialog here, with no toast and no
                        // showData.
                        getV().dismissLoadingDialog();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 更新告警状态
     * @param warnId 告警id
     * @param status 更新状态
     */
    public void updateStatus(long warnId, final int status) {
        getV().showMessageDialog("更新中...");
        // updateStatus uses the message dialog rather than the loading dialog, and both consumers
        // close that same dialog.
        Disposable disposable = Api.getInstance().updateStatus(warnId, status)
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        KLog.d("更新告警状态：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);
                        if (response.isSuccess()) {
                            // status is final so the inner consumer can use it, and the view is
                            // told the value it requested rather than one read from the reply.
                            getV().updateStatusSuccess(status);
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                        getV().dismissMessageDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.d("更新告警状态：" + throwable.getMessage());
                        getV().dismissMessageDialog();
                        // Unlike getWarningInfo, a thrown error here also shows a fixed toast
                        // after the message dialog closes.
                        getV().showToast("更新状态失败");
                    }
                });
        addDisposable(disposable);
    }

}
