/*
 * Drives a password-reset screen in three requests: fetch an image check code, send an SMS code
 * using the check code the user typed from that image, then reset the password with the SMS code.
 * Both code requests send the same identifier from AppUtils.getAndroidId. Only the reset shows a
 * dialog, and errors from the first two requests are only logged, so the activity gets no feedback
 * for them.
 */
package com.jalrolio.solaragent.present;

import android.text.TextUtils;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.ForgetActivity;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

public class ForgetPresenter extends BasePresent<ForgetActivity> {

    //创建验证码图片
    public void createCheckCodeImage() {
        String deviceNo = AppUtils.getAndroidId();
        addDisposable(Api.getInstance().createCheckCodeImage(deviceNo).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<String>>() {
            @Override
            public void accept(BaseResponse<String> response) throws Exception {
                TokenEvent.verifyToken(response);
                // Success is judged here by a non-empty result string rather than isSuccess, so a
                // null or empty result shows the server message instead of an image.
                String checkCode = response.getResult();
                if (TextUtils.isEmpty(checkCode)) {
                    getV().showToast(response.getErrMsg());
                } else {
                    getV().showImageCode(checkCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("获取图片验证码：" + e.getMessage());
            }
        }));
    }

    //发送短信验证码
    public void sendSmsCode(String phone, String checkCode) {
        // Same device identifier as createCheckCodeImage, sent with the phone number and the typed
        // image code.
        String deviceNo = AppUtils.getAndroidId();
        addDisposable(Api.getInstance().sendSmsCode(phone, checkCode, deviceNo).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Exception {
                KLog.d("发送短信：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showToast("发送短信验证码成功");
                } else {
                    getV().showToast(response.getErrMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("发送短信：" + e.getMessage());
            }
        }));
    }

    //重置密码
    public void resetPassword(String phone, String password, String verifyCode) {
        // A message dialog, not a loading dialog, covers the reset; both consumers dismiss it.
        getV().showMessageDialog("重置中...");
        addDisposable(Api.getInstance().resetPassword(phone, password, verifyCode).compose(RxUtils.applySchedulers()).subscribe(new Consumer<BaseResponse<User>>() {
            @Override
            public void accept(BaseResponse<User> response) throws Exception {
                KLog.d("重置密码：" + response.getErrMsg());
                TokenEvent.verifyToken(response);
                if (response.isSuccess()) {
                    getV().showToast("重置密码成功");
                    // The User result is never read; success only shows a toast and finishes the
                    // activity.
                    getV().finish();
                } else {
                    getV().showToast(response.getErrMsg());
                }
                getV().dismissMessageDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.e("重置密码：" + e.getMessage());
                getV().dismissMessageDialog();
            }
        }));
    }
}
