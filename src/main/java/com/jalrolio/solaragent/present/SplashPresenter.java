/*
 * Fetches the current user's profile for SplashActivity and reports either showUserSuccess with
 * the User or showUserFailure. A rejected reply and a thrown error both end in the same
 * showUserFailure call, so the activity handles a single failure path.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.SplashActivity;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SplashPresenter extends BasePresent<SplashActivity> {

    /**
     * 获取用户信息
     */
    public void showUser() {
        Disposable disposable = Api.getInstance().showUser()
                .compose(RxUtils.<BaseResponse<User>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        KLog.d("获取用户信息：" + response.getErrMsg());
                        // There is no TokenEvent.verifyToken call here, unlike the list and data
                        // presenters.
                        if (response.isSuccess()) {
                            getV().showUserSuccess(response.getResult());
                        } else {
                            getV().showUserFailure();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error is logged with its message before falling into the same
                        // failure callback as a rejected reply.
                        KLog.e("获取用户信息：" + throwable.getMessage());
                        getV().showUserFailure();
                    }
                });
        addDisposable(disposable);
    }

}
