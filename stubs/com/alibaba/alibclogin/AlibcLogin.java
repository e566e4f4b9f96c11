// Stand-in for the trade/login SDK's sign-in service (not rebuilt): it signs in a new local user.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.baichuan.nb_trade.core.AlibcTradeSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AlibcLogin implements IAlibcLoginProxy {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private Map<String, String> user;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (!AlibcTradeSDK.initialized) {
            callback.onFailure(1001, "SDK未初始化");
            return;
        }
        String openId = UUID.randomUUID().toString();
        user = new HashMap<>();
        user.put("openId", openId);
        user.put("nick", "tb_" + openId.substring(0, 8));
        callback.onSuccess(openId, user.get("nick"));
    }

    public boolean isLogin() {
        return user != null;
    }

    @Override
    public Map<String, String> getUserInfo() {
        return user;
    }

    public void logout(AlibcLoginCallback callback) {
        user = null;
        callback.onSuccess(null, null);
    }
}
