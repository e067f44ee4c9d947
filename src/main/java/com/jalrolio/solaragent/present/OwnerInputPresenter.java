/*
 * Supports OwnerInputActivity in two steps. uploadPicture sends a local image through the shared
 * QiNiuUploadManager and reports the resulting URL. updateOwnerInfo saves bank details and four
 * picture fields on the owner record. Both show a message dialog while they work and close it on
 * success and on failure.
 */
package com.jalrolio.solaragent.present;

import com.jalrolio.common.base.BasePresent;
import com.jalrolio.common.bean.Owner;
import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.Api;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.net.QiNiuUploadManager;
import com.jalrolio.common.utils.RxUtils;
import com.jalrolio.solaragent.activity.OwnerInputActivity;
import com.qiniu.android.http.ResponseInfo;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.io.File;

public class OwnerInputPresenter extends BasePresent<OwnerInputActivity> {
    public void uploadPicture(String filePath) {
        getV().showMessageDialog("正在上传...");

        // The upload is chained onto the value setUploadFileListener returns, so the listener is
        // set before the upload starts. MinePresenter sets its own listener on the same instance.
        QiNiuUploadManager.getInstance()
                .setUploadFileListener(new QiNiuUploadManager.UploadFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        KLog.d("上传证件照：" + url);
                        // The dialog is closed before uploadSuccess, so the activity handles the
                        // URL with no dialog showing.
                        getV().dismissMessageDialog();
                        getV().uploadSuccess(url);
                    }

                    @Override
                    public void onFailed(ResponseInfo info) {
                        KLog.e("上传营业执照：" + info.error);
                        // Failure only closes the dialog and logs; the activity is not told that
                        // the upload failed.
                        getV().dismissMessageDialog();
                    }

                    @Override
                    public void onProgress(double progress) {
                        KLog.d("上传证件照：" + progress);
                    }
                })
                .uploadFile(new File(filePath));
    }

    public void updateOwnerInfo(long id, String bankNum,
                                String bankName, String hukouben,
                                String bdcz,
                                String tdz, String zjd) {

        getV().showMessageDialog("正在更新");

        // Name, phone and ID card are null. Only the two bank and four picture fields are
        // supplied, in the order they are declared here.
        addDisposable(Api.getInstance()
                .updateOwner(id, null, null, null, bankNum, bankName,
                        hukouben, bdcz, tdz, zjd)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<BaseResponse<Owner>>() {
                    @Override
                    public void accept(BaseResponse<Owner> response) {
                        TokenEvent.verifyToken(response);

                        if (response.isSuccess()) {
                            // On success the activity gets the Owner returned by the server.
                            getV().updateOwnerSuccess(response.getResult());
                        } else {
                            getV().showToast(response.getErrMsg());
                        }

                        // The dialog is closed after either branch, so it also clears when the
                        // server rejects the update.
                        getV().dismissMessageDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLog.e("修改业主信息：" + throwable.getMessage());
                        // A thrown error closes the dialog without a toast.
                        getV().dismissMessageDialog();
                    }
                }));
    }
}
