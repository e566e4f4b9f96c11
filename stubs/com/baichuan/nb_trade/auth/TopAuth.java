// Stand-in for the trade/login SDK's authorization (not rebuilt): a dialog that grants a new token.
package com.baichuan.nb_trade.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.baichuan.nb_trade.callback.AuthCallback;

import java.util.UUID;

public class TopAuth {

    public static void showAuthDialog(Activity activity, String image, String appName, String appKey, AuthCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            callback.onError("1003", "appkey为空");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setPositiveButton("授权", (dialog, which) -> callback.onSuccess(UUID.randomUUID().toString(),
                        String.valueOf(System.currentTimeMillis() / 1000 + 86400)))
                .setNegativeButton("取消", (dialog, which) -> callback.onError("1004", "用户取消授权"))
                .show();
    }
}
