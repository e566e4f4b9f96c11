// Stand-in for the trade/login SDK's shopping pages (not rebuilt): with no shopping app here, it
// hands the url to the registered navigator.
package com.baichuan.nb_trade;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.baichuan.nb_trade.core.AlibcTradeSDK;

import java.util.Map;

public class AlibcTrade {

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        open(context, url, url, callback);
    }

    public static void openByCode(Context context, String code, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        open(context, code, showParams.getDegradeUrl(), callback);
    }

    private static void open(Context context, String key, String url, AlibcTradeCallback callback) {
        if (!AlibcTradeSDK.initialized) {
            callback.onFailure(1001, "SDK未初始化");
        } else if (TextUtils.isEmpty(key)) {
            callback.onFailure(1002, "参数为空");
        } else {
            AlibcNavigateCenter.getNavigateUrl().openUrl(context, url);
            callback.onSuccess(0);
        }
    }
}
