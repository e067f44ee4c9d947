// Stand-in for the Qiniu Android SDK's UploadManager, posting to the host set by upload.host.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the file as multipart/form-data (key, token, file) to the URL in the system property
 * upload.host on a background thread. Progress and completion are delivered on the main thread.
 */
public final class UploadManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    /**
     * Each call starts its own thread and sends the whole file in one request, whereas the SDK
     * switches to resumable block uploads for files above its size threshold.
     */
    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(file, key, token, completionHandler, options);
            }
        }, "qiniu-upload").start();
    }

    private void upload(File file, final String key, String token, UpCompletionHandler completionHandler,
                        final UploadOptions options) {
        // The SDK picks upload hosts from its zone configuration; this stub posts only to the URL
        // in the upload.host system property and reports status -1 when it is missing.
        String host = System.getProperty("upload.host");
        if (host == null || host.isEmpty()) {
            complete(completionHandler, key, new ResponseInfo(-1, "upload.host is not set"), null);
            return;
        }
        if (cancelled(options)) {
            complete(completionHandler, key, new ResponseInfo(-2, "cancelled by user"), null);
            return;
        }
        // The form carries only key, token and file, so no crc, extra params or mime type reach
        // the server, though the SDK can send them.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("file", file.getName(), new FileBody(file, key, options))
                .build();
        Request request = new Request.Builder().url(host).post(form).build();

        Response response = null;
        try {
            response = client.newCall(request).execute();
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json = null;
            String error = null;
            try {
                json = new JSONObject(body);
                error = json.optString("error", null);
            } catch (JSONException e) {
                error = "bad reply: " + body;
            }
            if (!response.isSuccessful() && error == null) {
                error = "HTTP " + response.code();
            }
            complete(completionHandler, key, new ResponseInfo(response.code(), error), json);
        } catch (IOException e) {
            int status = cancelled(options) ? -2 : -1;
            complete(completionHandler, key, new ResponseInfo(status, String.valueOf(e.getMessage())), null);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private static boolean cancelled(UploadOptions options) {
        return options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                          final JSONObject response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    /**
     * Streams the file in chunks, reporting the share sent after each one and stopping when the
     * upload is cancelled.
     */
    private final class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions options;

        FileBody(File file, String key, UploadOptions options) {
            this.file = file;
            this.key = key;
            this.options = options;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += read;
                    if (cancelled(options)) {
                        throw new IOException("cancelled by user");
                    }
                    progress(total == 0 ? 1 : (double) sent / total);
                }
            }
        }

        private void progress(final double percent) {
            if (options == null || options.progressHandler == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    options.progressHandler.progress(key, percent);
                }
            });
        }
    }
}
