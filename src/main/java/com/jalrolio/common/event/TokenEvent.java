/*
 * Posts a new, empty TokenEvent on the default EventBus when a response's error code equals
 * NetConfig's 1004 or 1003; any other code, including success 0, posts nothing.
 */
package com.jalrolio.common.event;

import com.jalrolio.common.net.BaseResponse;
import com.jalrolio.common.net.NetConfig;

import org.greenrobot.eventbus.EventBus;

public class TokenEvent {
    public static void verifyToken(BaseResponse response) {
        if (response.getErrCode() == NetConfig.RESPONSE_TOKEN_EXPIRED||response.getErrCode()==NetConfig.RESPONSE_TOKEN_IS_NULL) {
            //token已过期或为空，发送重新登录的通知
            EventBus.getDefault().post(new TokenEvent());
        }
    }
}
