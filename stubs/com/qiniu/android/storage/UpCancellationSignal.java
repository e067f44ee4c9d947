// Stand-in for the Qiniu Android SDK's upload cancellation signal.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
