/*
 * Connects a uni-app JavaScript page to the trade, login and authorization SDKs. Each @UniJSMethod
 * reads its arguments, starts an SDK call and answers the page through the UniJSCallback it was
 * given. Every answer goes through the private callback overloads, which build an object with
 * status and msg plus either code or data, so page code can branch on status alone. init starts
 * asynchronous SDK setup with the application held by alibc_appproxy, and topAuth refuses to run
 * without a logged-in user. The only shared state is the static callback stored by myevent.
 */
package com.calbetor.uzkalibcbylive;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.ali.auth.third.login.LoginService;
import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.baichuan.trade.common.security.AlibcSecurityGuard;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver_base_tools.AnalyzerTools;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.auth.TopAuth;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.callback.AuthCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The page context comes from mUniSDKInstance in topAuth and showFloatWindow, and from
 * mWXSDKInstance in the two open methods.
 */
public class alibc_wxmodule extends WXSDKEngine.DestroyableModule {

    //初始化阿百川
    @UniJSMethod(uiThread = true)
    public void init(UniJSCallback jsCallback) {
        Log.i(ContentValues.TAG, "init:demo ");

        //注册分享容器跳转
        AlibcNavigateCenter.registerNavigateUrl(new ShareImpl());
        //注册图片加载容器
        ImageImpl imageloader = new ImageImpl(alibc_appproxy.mApp);
        // Options passed to asyncInit: open4GDownload is set to true and no other option is given.
        Map<String, Object> map = new HashMap<>();
        map.put("open4GDownload", true);

        // Setup is asynchronous, so init returns before either branch runs and the page learns the
        // outcome only through jsCallback. Success reports code 2000, and failure passes on the
        // SDK's own code and message.
        AlibcTradeSDK.asyncInit(alibc_appproxy.mApp, map, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                //初始化成功
                AlibcLogger.e(ContentValues.TAG, "SDK初始化成功");
                callback(true, "初始化成功", 2000, jsCallback);

            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e(ContentValues.TAG, "SDK初始化失败： code = " + code + ", msg = " + msg);
                // The int code selects the int callback overload, so code arrives in the result as
                // a number.
                callback(false, msg, code, jsCallback);
            }
        });

    }

    @UniJSMethod(uiThread = true)
    public void topAuth(JSONObject params, UniJSCallback jsCallback) {
        // getString returns null for a missing key, and that null is passed to the dialog
        // unchanged. A null params object throws here, before the try block, so it is not reported
        // to the page.
        String appkey = params.getString("appkey");
        String image = params.getString("image");
        String appname = params.getString("appname");
        Log.i(ContentValues.TAG, "topauth: " + appkey + "image" + image + "appname" + appname);

        // Authorization is only attempted for a logged-in user; otherwise the page gets status
        // false with code 404.
        if (AlibcLogin.getInstance().isLogin()) {

            try {
                // The instance context is cast to Activity because the dialog needs one. Any
                // exception thrown here is logged and reported to jsCallback as a failure.
                TopAuth.showAuthDialog((Activity)mUniSDKInstance.getContext(), image, appname, appkey,  new AuthCallback() {
                    @Override
                    public void onSuccess ( String accessToken, String expireTime){
                        // The token and its expiry are nested under data by the JSONObject
                        // overload, so this result has no code field: {status:true, msg,
                        // data:{accessToken, expireTime}}.
                        JSONObject tokenData = new JSONObject();
                        tokenData.put("accessToken", accessToken);
                        tokenData.put("expireTime", expireTime);
                        callback(true, "获取数据成功", tokenData, jsCallback);
                        Log.i(ContentValues.TAG, "topauth: " + accessToken);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Log.i(ContentValues.TAG, "topauthdemo: " + code+"ddd"+msg);
                        // Here code is a String, so the String overload runs and the code field
                        // keeps the SDK's text form.
                        callback(false, msg, code, jsCallback);
                    }
                });
            } catch (Exception e) {
                Log.i(ContentValues.TAG, "logout: " + e);
                callback(false, e.toString(), 500, jsCallback);
            }

        } else {
            callback(false, "请先登陆", 404, jsCallback);
        }

    }


    /**
     * Shows the analyzer floating window over the page context. There is no callback, so the page
     * gets no result.
     */
    @UniJSMethod(uiThread = true)
    public void showFloatWindow() {
        Context context = mUniSDKInstance.getContext();
        AnalyzerTools.showFloatWindow(context, "baichuan");
    }

    private LoginService loginService;
    //用户登录
    @UniJSMethod(uiThread = true)
    public void login(UniJSCallback jsCallback) {
        // The same singleton proxy is used in both branches, and its getUserInfo is read only when
        // callback builds the result. The openId and nickname handed to onSuccess are not used.
        IAlibcLoginProxy iAlibcLoginProxy = AlibcLogin.getInstance();
        // An existing session answers at once, without showing the login page.
        if (AlibcLogin.getInstance().isLogin()){
            callback(true, "登陆成功", iAlibcLoginProxy, jsCallback);
        }else{
            AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(String openId, String nickname) {
                    callback(true, "登陆成功", iAlibcLoginProxy, jsCallback);
                }

                @Override
                public void onFailure(int code, String msg) {
                    callback(false, msg, code, jsCallback);
                }
            });
        }

    }

    //获取用户信息
    @UniJSMethod(uiThread = true)
    public void getUserInfo(UniJSCallback jsCallback){
        // The logged-out case reports status false with code 2000, the code that success paths use
        // elsewhere, so callers must test status rather than code.
        if (AlibcLogin.getInstance().isLogin()){
            callback(true, "数据获取成功", AlibcLogin.getInstance(), jsCallback);
        }else {
            callback(false, "未登陆", 2000, jsCallback);
        }
    }
    //用户注销登陆
    @UniJSMethod(uiThread = true)
    public void logout(UniJSCallback jsCallback) {
        // The outcome arrives asynchronously. Success always reports code 2000 and ignores the
        // openId and nickname arguments.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String openId, String nickname) {
                callback(true, "登出成功", 2000, jsCallback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback(false, msg, code, jsCallback);
            }
        });
    }


    //按url打开
    @UniJSMethod(uiThread = true)
    public void openByUrl(JSONObject para, UniJSCallback jsCallback) {
        // Reading para also sits inside this try block, so a null para or an exception thrown by
        // the SDK call reaches the page as status false, code 500, with the exception text.
        try {
            Context context = mWXSDKInstance.getContext();
            String url = para.getString("url");
            String openType = para.getString("openType");
            String pid = para.getString("pid");
            String materialSourceUrl = para.getString("materialSourceUrl");
            String subpid = para.getString("subPid");
            String unionId = para.getString("unionId");
            String relationId = para.getString("relationId");
            String degradeUrl = para.getString("degradeUrl");
            String degradeType = para.getString("degradeType");
            AlibcShowParams showParams = new AlibcShowParams();

            // Degrade mode: "h5" selects H5 and uses degradeUrl, while null, "download" or any
            // other value falls back to Download. Matching is case-sensitive, so "H5" gives
            // Download.
            if (degradeType == null) {
                showParams.setDegradeType(AlibcDegradeType.Download);
            } else {
                if (degradeType.equals("download")) {
                    showParams.setDegradeType(AlibcDegradeType.Download);
                } else if (degradeType.equals("h5")) {
                    showParams.setDegradeType(AlibcDegradeType.H5);
                    showParams.setDegradeUrl(degradeUrl);
                } else  {
                    showParams.setDegradeType(AlibcDegradeType.Download);
                }
            }

            // Open mode: only "auto" selects Auto; null, "native" and any other value select
            // Native.
            if (openType == null) {
                showParams.setOpenType(OpenType.Native);
            } else {
                if (openType.equals("native")) {
                    showParams.setOpenType(OpenType.Native);
                } else if (openType.equals("auto")) {
                    showParams.setOpenType(OpenType.Auto);
                } else {
                    showParams.setOpenType(OpenType.Native);
                }
            }
            showParams.setBackUrl("alisdk://");

            // The constructor receives an empty string, and the tracking fields are then set one
            // by one. Any key missing from para leaves its field null.
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("");
            taokeParams.relationId = relationId;  //渠道PID
            taokeParams.pid = pid; //PID
            taokeParams.subPid = subpid;
            taokeParams.unionId = unionId;
            taokeParams.materialSourceUrl = materialSourceUrl;

            // trackParam is always sent empty; 16 is only its initial capacity.
            Map<String, String> trackParam = new HashMap<>(16);

            // The SDK calls back later, and each outcome is both sent to the page and logged.
            AlibcTrade.openByUrl(context,url, showParams, taokeParams, trackParam, new AlibcTradeCallback() {
                @Override
                public void onSuccess(int code) {
                    callback(true, "操作成功", code, jsCallback);
                    AlibcLogger.i(ContentValues.TAG, "open success: code = " + code);
                }

                @Override
                public void onFailure(int code, String msg) {
                    callback(false, msg, code, jsCallback);
                    AlibcLogger.e(ContentValues.TAG, "open fail: code = " + code + ", msg = " + msg);
                }
            });
        } catch (Exception e) {
            Log.i(ContentValues.TAG, "openByUrl: " + e);
            callback(false, e.toString(), 500, jsCallback);
        }

    }

    /**
     * 按商品
     */
    @UniJSMethod(uiThread = true)
    public void openByCode(JSONObject para, UniJSCallback jsCallback) {
        // Unlike openByUrl there is no try block, so a null para or an exception from the SDK
        // propagates to the caller instead of reaching jsCallback.
        Context context = mWXSDKInstance.getContext();
        // 链接打开参数
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Degrade settings are fixed here: H5 with a constant URL, not taken from para.
        alibcShowParams.setBackUrl("alisdk://");
        alibcShowParams.setDegradeUrl("https://www.baidu.com");
        alibcShowParams.setDegradeType(AlibcDegradeType.H5);

        //传入电商带货参数
        String item_id = para.getString("item_id");
        String code = para.getString("code");
        String pageType = para.getString("pageType");
        String flRate = para.getString("flRate");
        String dlRate = para.getString("dlRate");
        String maxDlRate = para.getString("maxDlRate");
        String couponActivityId = para.getString("couponActivityId");
        String vegasCode = para.getString("vegasCode");
        String pid = para.getString("pid");
        String relationId = para.getString("relationId");
        String liveid = para.getString("liveid");
        // Only pageType gets a default ("agent"). Other missing keys stay null and go into
        // bizParams as null values, which HashMap accepts.
        if (pageType == null) {
            pageType = "agent";
        }

        // pid is both passed to the constructor and assigned to the field.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(pid);

        taokeParams.pid = pid;
        taokeParams.relationId = relationId;
        Map<String, String> extParams = new HashMap<>(16);

        //商品详情
        AlibcBizParams alibcBizParams = new AlibcBizParams();
        // item_id becomes the business id, while the "id" entry of the ext map carries liveid.
        alibcBizParams.setId(item_id);
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("id",liveid);
        bizParams.put("pageType",pageType);
        bizParams.put("flRate",flRate);
        bizParams.put("dlRate", dlRate);
        bizParams.put("maxDlRate",maxDlRate);
        bizParams.put("couponActivityId", couponActivityId);
        bizParams.put("vegasCode",vegasCode);
        alibcBizParams.setExtParams(bizParams);

        // This method always uses Auto as the open mode.
        alibcShowParams.setOpenType(OpenType.Auto);


        // Unlike openByUrl, failures here are reported to the page without being logged.
        AlibcTrade.openByCode(context,code, alibcBizParams, alibcShowParams, taokeParams, extParams, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int code) {
                callback(true, "操作成功", code, jsCallback);
                AlibcLogger.i(ContentValues.TAG, "open success: code = " + code);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback(false, msg, code, jsCallback);
            }
        });
        // The security guard is fetched and initialized on every call, after the open request has
        // already been started.
        AlibcSecurityGuard securityGuard = AlibcSecurityGuard.getInstance();
        securityGuard.init();
    }


    @UniJSMethod(uiThread = true)
    public void myevent(UniJSCallback _onRegisterClientCallBack) {
       // The callback is kept in a static field, so it is shared by every module instance and each
       // call replaces the previous one.
       onRegisterClientCallBack = _onRegisterClientCallBack;
    }
    static JSCallback onRegisterClientCallBack;

    /**
     * Nothing is released on destroy; the static callback from myevent stays set.
     */
    @Override
    public void destroy() {

    }

    /**
     * Text-code form, used by topAuth's onError: the result is {status, msg, code} with code as a
     * string.
     */
    private void callback(boolean status, String msg, String code, UniJSCallback jsCallback) {
        JSONObject js_result = new JSONObject();
        js_result.put("status", status);
        js_result.put("msg", msg);
        js_result.put("code", code);
        jsCallback.invoke(js_result);
    }

    /**
     * Int-code form: onFailure(1001, "x") produces {status:false, msg:"x", code:1001}.
     */
    private void callback(boolean status, String msg, int code, UniJSCallback jsCallback) {
        JSONObject js_result = new JSONObject();
        js_result.put("status", status);
        js_result.put("msg", msg);
        js_result.put("code", code);
        jsCallback.invoke(js_result);
    }

    /**
     * Data form: code is omitted and the given object is nested under data.
     */
    private void callback(boolean status, String msg, JSONObject data, UniJSCallback jsCallback) {
        JSONObject js_result = new JSONObject();
        js_result.put("status", status);
        js_result.put("msg", msg);
        js_result.put("data", data);
        jsCallback.invoke(js_result);
    }

    /**
     * Login form: data holds the result of data.getUserInfo(), read at the moment the result is
     * built.
     */
    private void callback(boolean status, String msg, IAlibcLoginProxy data, UniJSCallback jsCallback) {
        JSONObject js_result = new JSONObject();
        js_result.put("status", status);
        js_result.put("msg", msg);
        js_result.put("data", data.getUserInfo());
        jsCallback.invoke(js_result);

    }
}
