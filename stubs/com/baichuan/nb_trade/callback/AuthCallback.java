// Stand-in for the trade/login SDK: the answer to the authorization dialog.
package com.baichuan.nb_trade.callback;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
