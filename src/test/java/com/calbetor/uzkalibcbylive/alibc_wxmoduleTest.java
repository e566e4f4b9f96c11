package com.calbetor.uzkalibcbylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.taobao.weex.WXSDKInstance;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class alibc_wxmoduleTest {

    /**
     * Grows in call order across a test; size checks rely on every reply landing here.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    /**
     * The round trip through a JSON string turns whatever the module passes into a JSONObject, so
     * all assertions read fields the same way.
     */
    private final UniJSCallback reply = r -> replies.add(JSON.parseObject(JSON.toJSONString(r)));
    private Activity page;
    private alibc_wxmodule module;

    @Before
    public void hostJoinsModule() {
        // The flag is static and survives the previous test; without this reset, a login before
        // init could succeed.
        AlibcTradeSDK.initialized = false;
        // Restores alibc_appproxy.mApp, which initWithoutApplicationFails sets to null.
        new alibc_appproxy().onCreate(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new alibc_wxmodule();
        module.mWXSDKInstance = module.mUniSDKInstance = new WXSDKInstance(page);
        module.logout(r -> { });
    }

    private JSONObject last() {
        // Runs posted work first. It throws IndexOutOfBoundsException when no reply has come.
        shadowOf(Looper.getMainLooper()).idle();
        return replies.get(replies.size() - 1);
    }

    /**
     * code is compared with equals on the raw value, so 2000 must parse back as an Integer, and
     * null means the key is missing or null.
     */
    private void assertReply(boolean status, String msg, Object code, JSONObject reply) {
        assertEquals(status, reply.getBooleanValue("status"));
        assertEquals(msg, reply.getString("msg"));
        assertEquals(code, reply.get("code"));
    }

    private void initAndLogin() {
        module.init(reply);
        last();
        module.login(reply);
    }

    @Test
    public void initRepliesOnceTheLooperRuns() {
        module.init(reply);
        assertTrue(replies.isEmpty());
        assertReply(true, "初始化成功", 2000, last());
    }

    @Test
    public void initWithoutApplicationFails() {
        alibc_appproxy.mApp = null;
        module.init(reply);
        assertReply(false, "application为空", 1000, last());
    }

    @Test
    public void loginNeedsInitThenGivesTheSameUser() {
        module.login(reply);
        assertReply(false, "SDK未初始化", 1001, last());

        initAndLogin();
        JSONObject first = last();
        assertReply(true, "登陆成功", null, first);
        assertNotNull(first.getJSONObject("data").getString("openId"));
        assertNotNull(first.getJSONObject("data").getString("nick"));

        // replies now hold the early failure, the init reply and the first login. The test expects
        // this to become the fourth reply, carrying the same openId and nick.
        module.login(reply);
        assertEquals(4, replies.size());
        assertEquals(first.getJSONObject("data"), replies.get(3).getJSONObject("data"));
    }

    @Test
    public void getUserInfoAndLogout() {
        module.getUserInfo(reply);
        assertReply(false, "未登陆", 2000, last());

        initAndLogin();
        String openId = last().getJSONObject("data").getString("openId");
        module.getUserInfo(reply);
        assertReply(true, "数据获取成功", null, last());
        assertEquals(openId, last().getJSONObject("data").getString("openId"));

        module.logout(reply);
        assertReply(true, "登出成功", 2000, last());
        module.getUserInfo(reply);
        assertEquals("未登陆", last().getString("msg"));
    }

    private AlertDialog topAuth() {
        module.topAuth(JSON.parseObject("{\"appkey\":\"12345\",\"image\":\"logo.png\",\"appname\":\"百川\"}"), reply);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void topAuthNeedsLogin() {
        // A null here proves that no dialog was shown before the reply.
        assertNull(topAuth());
        assertReply(false, "请先登陆", 404, last());
    }

    @Test
    public void topAuthDialogGivesTokenOrError() {
        initAndLogin();
        AlertDialog dialog = topAuth();
        assertTrue(dialog.isShowing());
        assertEquals("百川", shadowOf(dialog).getTitle().toString());
        // The positive button grants a random token and an expiry of now plus 86400 seconds, as a
        // string of epoch seconds.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject granted = last();
        assertReply(true, "获取数据成功", null, granted);
        assertNotNull(granted.getJSONObject("data").getString("accessToken"));
        assertNotNull(granted.getJSONObject("data").getString("expireTime"));

        // Cancel answers with the String code "1004", unlike the int codes of the other calls.
        topAuth().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(last().getBooleanValue("status"));
        assertTrue(last().get("code") instanceof String);

        // With the instance built on the Application instead of an Activity, the test expects
        // exactly one more reply, the fifth after init, login, grant and cancel, and it must be a
        // failure.
        module.mUniSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        topAuth();
        assertEquals(5, replies.size());
        assertFalse(last().getBooleanValue("status"));
    }

    @Test
    public void openByUrlOpensTheUrl() {
        module.init(reply);
        last();
        module.openByUrl(JSON.parseObject("{\"url\":\"https://s.click.taobao.com/x\",\"openType\":\"auto\","
                + "\"degradeType\":\"h5\",\"degradeUrl\":\"https://m.tb.cn\",\"pid\":\"mm_1_2_3\"}"), reply);
        assertReply(true, "操作成功", 0, last());
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://s.click.taobao.com/x", opened.getDataString());

        module.openByUrl(new JSONObject(), reply);
        assertFalse(last().getBooleanValue("status"));

        // Only mWXSDKInstance changes, to an Application-based instance; the test expects a single
        // failure reply.
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        module.openByUrl(JSON.parseObject("{\"url\":\"https://s.click.taobao.com/x\"}"), reply);
        assertEquals(4, replies.size());
        assertFalse(last().getBooleanValue("status"));
    }

    @Test
    public void openByCodeOpensTheDegradeUrl() {
        JSONObject params = JSON.parseObject("{\"code\":\"detail\",\"item_id\":\"620348921234\",\"pid\":\"mm_1_2_3\"}");
        module.openByCode(params, reply);
        assertFalse(last().getBooleanValue("status"));

        module.init(reply);
        last();
        module.openByCode(params, reply);
        assertReply(true, "操作成功", 0, last());
        assertEquals("https://www.baidu.com", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void showFloatWindowShowsToast() {
        module.showFloatWindow();
        assertEquals("baichuan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myeventKeepsTheCallback() {
        module.myevent(reply);
        // The field is static, so the kept callback outlives this module instance.
        assertSame(reply, alibc_wxmodule.onRegisterClientCallBack);
    }
}
