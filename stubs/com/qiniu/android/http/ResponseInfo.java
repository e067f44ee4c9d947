// Stand-in for the Qiniu Android SDK's upload reply info.
package com.qiniu.android.http;

/**
 * Outcome of one upload: the HTTP status (negative when no reply came) and the error text.
 */
public final class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
