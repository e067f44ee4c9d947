/*
 * Uploads a local file to Qiniu storage in two steps. uploadFile(File) first asks the server for
 * an upload token and domain through ApiService.uploadInfo, running on an io thread and delivering
 * on the Android main thread. The private overload then hands the file to Qiniu's UploadManager.
 * On success the listener gets an http URL built from the domain and the stored key, and failures
 * reported by either step arrive as onFailed. The listener must be set before uploadFile is
 * called, and the one instance shares it across every upload.
 */
package com.jalrolio.common.net;

import com.jalrolio.common.base.BaseObserver;
import com.jalrolio.common.bean.UploadInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONObject;

public class QiNiuUploadManager {

    /**
     * Single instance, created on the first getInstance call and reused after that; its
     * UploadManager is built once in the constructor.
     */
    private static QiNiuUploadManager qiNiuUploadManager;
    private UploadFileListener uploadFileListener;
    private UploadManager uploadManager;

    public static QiNiuUploadManager getInstance() {
        if (qiNiuUploadManager == null) {
            qiNiuUploadManager = new QiNiuUploadManager();
        }
        return qiNiuUploadManager;
    }


    private QiNiuUploadManager() {
        uploadManager = new UploadManager();
    }

    /**
     * Replaces the one shared listener, so a new one also receives callbacks of uploads still
     * running; returns the instance so uploadFile can be chained.
     */
    public QiNiuUploadManager setUploadFileListener(UploadFileListener uploadFileListener) {
        this.uploadFileListener = uploadFileListener;
        return qiNiuUploadManager;
    }

    /**
     * 上传文件
     *
     * @param file
     */
    public void uploadFile(final File file) {
        // Does nothing, not even a callback, when the file is null or missing or when no listener
        // is set.
        if (file != null && file.exists() && uploadFileListener != null) {

            Api.getInstance()
                    .uploadInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<UploadInfo>() {
                        @Override
                        protected void onSuccess(BaseResponse<UploadInfo> response) {
                            KLog.d("获取图片上传信息："+response.getErrMsg());
                            String token = response.getResult().getToken();
                            String domain = response.getResult().getDomain();
                            uploadFile(file, token, domain);
                        }

                        @Override
                        protected void onEmptyResult(BaseResponse<UploadInfo> response) {
                            // An empty result becomes a failure with status -1 and the server's
                            // message, so the listener gets the same callback as for an upload
                            // error.
                            uploadFileListener.onFailed(new ResponseInfo(-1, response.getErrMsg()));
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetWorkError) {
                            //获取七牛上传信息失败
                            KLog.e("获取图片上传信息："+e.getMessage());
                            uploadFileListener.onFailed(new ResponseInfo(-1, e.getMessage()));
                        }
                    });

        }
    }

    private void uploadFile(final File file, String token, final String domain) {
        // The file's own name is the storage key, so two files with the same name map to the same
        // key.
        uploadManager.put(file, file.getName(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    uploadFileListener.onSuccess(composeUrl(domain, key));
                } else {
                    uploadFileListener.onFailed(info);
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                uploadFileListener.onProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Always returns false, so this signal never cancels an upload started here.
                return false;
            }
        }));
    }

    //组合路径
    private String composeUrl(String domain, String key) {
        return "http://".concat(domain).concat("/").concat(key);
    }


    /**
     * Callbacks a caller implements; onFailed receives either Qiniu's own ResponseInfo or one
     * built with status -1 when fetching the upload info fails.
     */
    public interface UploadFileListener {
        void onSuccess(String url);

        void onProgress(double percent);

        void onFailed(ResponseInfo info);
    }
}
