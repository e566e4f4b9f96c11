// Stand-in for the trade/login SDK's start-up (not rebuilt): it answers later, on the main looper.
package com.baichuan.nb_trade.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {
    /** Set once asyncInit has succeeded; the other stand-ins refuse to work before. */
    public static boolean initialized;

    public static void asyncInit(Application application, Map<String, Object> params, AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (application == null) {
                callback.onFailure(1000, "application为空");
                return;
            }
            initialized = true;
            callback.onSuccess();
        });
    }
}
