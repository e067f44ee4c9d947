/*
 * Turns each BaseResponse from an RxJava stream into one callback: a success with a result goes to
 * onSuccess, a success without one goes to onEmptyResult, the two token error codes raise a
 * TokenEvent and then tokenInvalid, and any other error code also goes to onEmptyResult. Stream
 * errors and exceptions thrown by those callbacks both end in onError, which splits them into
 * network and other failures for onFailure.
 */
package com.jalrolio.common.base;

import android.accounts.NetworkErrorException;

import com.jalrolio.common.event.TokenEvent;
import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.net.NetConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess() && response.getResult() != null) {
            try {
                onSuccess(response);
            } catch (Exception e) {
                // Callback exceptions are passed on as their cause, or as themselves when they
                // have none.
                onError(e.getCause() == null ? e : e.getCause());
            }

        } else if (response.isSuccess() && response.getResult() == null) {

            try {
                onEmptyResult(response);
            }catch (Exception e){
                onError(e.getCause() == null ? e : e.getCause());
            }

        } else if (response.getErrCode() == NetConfig.RESPONSE_TOKEN_IS_NULL || response.getErrCode() == NetConfig.RESPONSE_TOKEN_EXPIRED) {

            // The event is posted on the default EventBus before tokenInvalid runs, so listeners
            // hear of it even when tokenInvalid is not overridden; this branch has no try/catch.
            EventBus.getDefault().post(new TokenEvent());

            tokenInvalid();

        } else {

            // Error codes other than the token ones also use onEmptyResult, so an override must
            // check isSuccess to tell them apart from an empty success.
            try {
                onEmptyResult(response);
            }catch (Exception e){
                onError(e.getCause() == null ? e : e.getCause());
            }
        }
    }

    /**
     * 接口数据成功且返回值不为空时的回调
     * @param response
     * @throws Exception
     */
    protected abstract void onSuccess(BaseResponse<T> response) throws Exception;

    /**
     * 接口数据成功但返回值为空，或返回非token失效的错误码时的回调
     * @param response
     */
    protected void onEmptyResult(BaseResponse<T> response) {
    }

    @Override
    public void onError(Throwable e) {
        // Only the thrown object itself is tested, not its cause; since onNext unwraps one level,
        // an onSuccess that throws a RuntimeException wrapping an UnknownHostException ends in
        // onFailure(cause, true).
        if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
            onFailure(e, true);
        } else {
            onFailure(e, false);
        }
    }

    /**
     * 接口数据失败时的异常回调，包括网络异常，retofit异常，超时
     * @param e 失败的异常
     * @param isNetWorkError 区分此异常是网络异常还是其他异常，方便提示用户, true：时网络异常，false：为其他异常
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError);

    /**
     * 接口返回token失效回调
     */

    protected void tokenInvalid() {
    }

    @Override
    public void onComplete() {

    }
}
