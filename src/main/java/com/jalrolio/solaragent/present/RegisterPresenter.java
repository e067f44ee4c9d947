/*
 * Drives the sign-up screen: it requests an image check code, sends an SMS code, uploads a
 * business licence picture and submits the registration, reporting each outcome back to
 * RegisterActivity through getV(). The three network calls go through Api and subscribe with one
 * consumer for the reply and one for errors. Each of those subscriptions is handed to
 * addDisposable. The licence upload instead goes through the shared QiNiuUploadManager and reports
 * through listener callbacks, while register itself takes the licence as an imageUrl string.
 */
package com.jalrolio.solaragent.present;

import android.text.TextUtils;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.net.QiNiuUploadManager;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.RegisterActivity;
import com.qiniu.android.http.ResponseInfo;
import com.socks.library.KLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class RegisterPresenter extends BasePresent<RegisterActivity> {

    /**
     * 获取图片验证码
     */
    public void createCheckCodeImage() {
        // The device's Android id goes with this request, and sendSmsCode later sends the same id
        // together with the user's answer to the image code.
        String androidId = AppUtils.getAndroidId();
        Disposable disposable = Api.getInstance().createCheckCodeImage(androidId)
                .compose(RxUtils.<BaseResponse<String>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) {
                        String result = response.getResult();
                        // Success is judged by whether a result string came back, not by
                        // isSuccess, so a null or empty result shows the server's error message
                        // instead.
                        if (TextUtils.isEmpty(result)) {
                            getV().showToast(response.getErrMsg());
                        } else {
                            // The non-empty result string is passed to the view unchanged for it
                            // to render the code image.
                            getV().showImageCode(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("获取图片验证码：" + throwable.getMessage());
                        // Network or parsing errors only log the message and show a fixed toast.
                        getV().showToast("获取图片验证码失败");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 注册
     * @param companyName 公司名称
     * @param phoneNumber 手机号
     * @param smsCode 短信验证码
     * @param password 密码
     * @param inviteCode 邀请码
     * @param bankAccount 银行卡号
     * @param depositBank 开户行
     * @param imageUrl 营业执照
     * @param province 省
     * @param city 市
     * @param district 区、县
     */
    public void register(final String companyName, final String phoneNumber, String smsCode, String password, String inviteCode, String bankAccount, String depositBank, String imageUrl, String province, String city, String district) {
        // All eleven fields are sent in the declared order, so adding or reordering a parameter
        // has to be matched in Api.signUp.
        Disposable disposable = Api.getInstance().signUp(companyName, phoneNumber, smsCode, password, inviteCode, bankAccount, depositBank, imageUrl, province, city, district)
                .compose(RxUtils.<BaseResponse<User>>applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        KLog.d("注册：" + response.getErrMsg());
                        // Only a successful reply closes the screen, while a rejected one leaves
                        // the entered fields in place and shows the server message.
                        if (response.isSuccess()) {
                            getV().showToast("注册成功");
                            getV().finish();
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("注册：" + throwable.getMessage());
                        getV().showToast("注册失败");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 发送短信验证码
     * @param phone 手机号
     * @param checkcodeImage 图片验证码
     */
    public void sendSmsCode(String phone, String checkcodeImage) {
        String androidId = AppUtils.getAndroidId();
        // The image code argument is the user's answer to the picture from createCheckCodeImage,
        // and it is sent with the same Android id.
        Disposable disposable = Api.getInstance().sendSmsCode(phone, checkcodeImage, androidId)
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        KLog.d("发送短信：" + response.getErrMsg());
                        // Success here only confirms the send, because the SMS code itself is not
                        // part of the reply.
                        if (response.isSuccess()) {
                            getV().showToast("发送短信验证码成功");
                        } else {
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("发送短信：" + throwable.getMessage());
                        getV().showToast("发送短信验证码失败");
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 上传营业执照
     * @param filePath 营业执照本地路径
     */
    public void uploadLicense(String filePath) {
        // No Disposable is created for the upload, so nothing is registered with addDisposable.
        // The listener is set on the shared manager instance right before uploadFile starts.
        QiNiuUploadManager.getInstance()
                .setUploadFileListener(new QiNiuUploadManager.UploadFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        KLog.d("上传营业执照：" + url);
                        getV().uploadSuccess(url);
                    }

                    @Override
                    public void onFailed(ResponseInfo info) {
                        // Only the ResponseInfo error text is logged, and the view gets
                        // uploadFailed with no details.
                        KLog.e("上传营业执照：" + info.error);
                        getV().uploadFailed();
                    }

                    @Override
                    public void onProgress(double percent) {
                        KLog.d("上传营业执照：" + percent);
                        // The reported value is scaled by 100 before the view sees it, so 0.25
                        // arrives as 25.0.
                        getV().showProgress(percent * 100);
                    }
                }).uploadFile(new File(filePath));
    }

}
