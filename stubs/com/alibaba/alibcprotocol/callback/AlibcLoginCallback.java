// Stand-in for the trade/login SDK: the answer to a sign-in or sign-out.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String openId, String nickname);

    void onFailure(int code, String msg);
}
