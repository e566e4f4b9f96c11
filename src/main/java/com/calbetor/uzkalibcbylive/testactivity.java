/*
 * Opens the authorization dialog as soon as the activity is created, using a fixed authorization
 * URL and app key, and only logs the token or error it receives.
 */
package com.calbetor.uzkalibcbylive;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;

import com.baichuan.nb_trade.auth.TopAuth;
import com.baichuan.nb_trade.callback.AuthCallback;

public class testactivity extends Activity {


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions thrown while opening the dialog are only logged; the activity is not
        // finished.
        try {
            String url = "https://oauth.m.taobao.com/authorize?response_type=token&client_id=YOUR_APP_KEY&redirect_uri=http://redirect.example/test.html&state=1221&view=web";
                // Here the second argument is a full authorization URL, whereas alibc_wxmodule
                // passes the value of the image key in this position.
                TopAuth.showAuthDialog(this, url, "百川测试Demo", "YOUR_APP_KEY", new AuthCallback() {
                @Override
                public void onSuccess(String accessToken, String expireTime) {
                    Log.i(ContentValues.TAG, "topauth: " + accessToken);
                }

                @Override
                public void onError(String code, String msg) {
                    Log.i(ContentValues.TAG, "topauthdemo: " + code+"ddd"+msg);
                }
            });
        } catch (Exception e) {
            Log.i(ContentValues.TAG, "logout: " + e);
        }
    }
}
