/*
 * Signs a user in for LoginActivity. signIn shows a progress dialog, sends the phone number,
 * password and app version through Api, and reports the result back to the activity. The dialog
 * opened at the start is closed in both the response path and the error path, so neither outcome
 * leaves it on screen.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.LoginActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresent<LoginActivity> {
    public void signIn(String phoneNumber, String password) {

        getV().showMessageDialog("登录中...");

        String appVersion = AppUtils.getAppVersion();
        addDisposable(Api.getInstance()
                .signIn(phoneNumber, password, appVersion)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        // Unlike the other presenters here, the login response is not passed to
                        // TokenEvent.verifyToken.
                        KLog.d("登录：" + response.getErrMsg());
                        getV().dismissMessageDialog();

                        if (response.isSuccess()) {
                            getV().signInSuccess(response.getResult());
                        } else {
                            // A rejected login shows the server's message; only a thrown error
                            // shows the fixed failure text.
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("登录：" + throwable.getMessage());
                        getV().showToast("登录失败");
                        getV().dismissMessageDialog();
                    }
                }));
    }
}
