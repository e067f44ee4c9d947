/*
 * Backs MineActivity: renaming the user, changing the avatar, requesting an SMS code, resetting
 * the password and loading an image check code. Avatar changes take two stages: uploadAvatar
 * compresses the picked file and uploads it through the shared QiNiuUploadManager, then the
 * activity is told the resulting URL, while updateAvatar is a separate call that stores a URL on
 * the user record. createCheckCodeImage and sendSmsCode both send the Android ID from AppUtils.
 * Every network response here goes through TokenEvent.verifyToken before it is handled.
 */
package com.jalrolio.solaragent.present;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.User;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.net.QiNiuUploadManager;
import com.jalrolio.common.utils.AppUtils;
import com.jalrolio.common.utils.CodeUtils;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.MineActivity;
import com.qiniu.android.http.ResponseInfo;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class MinePresenter extends BasePresent<MineActivity> {
    public void updateName(long id, String name) {
        // Only the name is sent; the avatar argument of updateUser is null. On success the view
        // gets the User returned by the server, not the name passed in.
        addDisposable(Api.getInstance()
                .updateUser(id, name, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showToast("修改名称成功");
                            getV().showUser(response.getResult());
                        } else {
                            // Both a rejection and a thrown error show the same fixed text, so the
                            // server's message is not shown.
                            getV().showToast("修改名称失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getV().showToast("修改名称失败");
                    }
                }));
    }

    public void updateAvatar(long id, String avatar) {
        // Mirror of updateName, with the name null and only the avatar URL set.
        addDisposable(Api.getInstance()
                .updateUser(id, null, avatar)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showToast("头像上传成功");
                            getV().showUser(response.getResult());
                        } else {
                            getV().showToast("头像上传失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getV().showToast("头像上传失败");
                    }
                }));
    }

    /**
     * The path is wrapped in a File without checks. Compression runs first, and the upload starts
     * only from onSuccess, so only the compressed file reaches uploadFile.
     */
    public void uploadAvatar(String path) {
        AppUtils.compressPic(new File(path), new OnCompressListener() {
            @Override
            public void onStart() {
                KLog.d("开始压缩");
            }

            @Override
            public void onSuccess(File file) {
                KLog.d("压缩成功：" + file.getPath());
                uploadFile(file);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error is only logged: no toast and no upload, so the user sees
                // nothing happen.
                KLog.e("压缩错误：" + e.getMessage());
            }
        });
    }

    private void uploadFile(File file) {
        // The listener is set on the singleton before uploadFile is called, so it is in place when
        // the upload begins. OwnerInputPresenter sets its own listener on the same instance.
        QiNiuUploadManager.getInstance()
                .setUploadFileListener(new QiNiuUploadManager.UploadFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        KLog.d("上传成功：" + url);
                        // Only the URL is reported; the user record is not updated here.
                        getV().showUploadAvatarSuccess(url);
                    }

                    @Override
                    public void onFailed(ResponseInfo info) {
                        // A failed upload is only logged, and the view is not told.
                        KLog.d("上传失败：" + info.error);
                    }

                    @Override
                    public void onProgress(double progress) {

                    }
                });

        QiNiuUploadManager.getInstance().uploadFile(file);
    }

    public void sendSmsCode(String phoneNumber, String imageCheckCode) {
        // The Android ID sent here is the same value that createCheckCodeImage sends.
        String androidId = AppUtils.getAndroidId();
        addDisposable(Api.getInstance()
                .sendSmsCode(phoneNumber, imageCheckCode, androidId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        KLog.d("发送短信：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showToast("发送短信验证码成功");
                        } else {
                            // A rejection shows the server message; a thrown error is only logged.
                            getV().showToast(response.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("发送短信：" + throwable.getMessage());
                    }
                }));
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phoneNumber, String password, String code) {
        // Failures show fixed text rather than the server message, whether the server rejects the
        // request or the call throws.
        addDisposable(Api.getInstance()
                .resetPassword(phoneNumber, password, code)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<User>>() {
                    @Override
                    public void accept(BaseResponse<User> response) {
                        KLog.d("修改密码：" + response.getErrMsg());
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            getV().showToast("修改密码成功");
                        } else {
                            getV().showToast("修改密码失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("修改密码：" + throwable.getMessage());
                        getV().showToast("修改密码失败");
                    }
                }));
    }

    /**
     * The target ImageView is passed in directly and written from the callback, rather than
     * through a method on the view.
     */
    public void createCheckCodeImage(ImageView ivImageCode) {
        String androidId = AppUtils.getAndroidId();
        addDisposable(Api.getInstance()
                .createCheckCodeImage(androidId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> response) {
                        TokenEvent.verifyToken(response);

                        String content = response.getResult();
                        // Success is judged only by whether the result string is empty, not by
                        // isSuccess. A null or empty result shows the server message; any other
                        // string is drawn into a bitmap by CodeUtils.
                        if (TextUtils.isEmpty(content)) {
                            getV().showToast(response.getErrMsg());
                        } else {
                            Bitmap bitmap = CodeUtils.getInstance().createBitmap(content);
                            ivImageCode.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged, so the ImageView is not updated.
                        KLog.e("获取图片验证码：" + throwable.getMessage());
                    }
                }));
    }
}
