/*
 * Plays the uni-app host from a text script. It stores the application through the app hook,
 * builds a real Activity as the page and wires one WXSDKInstance into both of the module's
 * instance fields. Each script line is turned into reflective calls with JSON arguments and
 * printing callbacks, and the main looper is drained between lines so that posted replies show up
 * in order.
 */
package com.calbetor.uzkalibcbylive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the uni-app host's part and calls the module once for each line of the calls
 * file (-Dcalls=FILE), written as "methodName" or "methodName {json}".
 */
@RunWith(RobolectricTestRunner.class)
public class UniHostExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to the console, next to the printed replies.
        ShadowLog.stream = System.out;
        // Must run before any module call, because it stores the application in
        // alibc_appproxy.mApp.
        new alibc_appproxy().onCreate(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        alibc_wxmodule module = new alibc_wxmodule();
        module.mWXSDKInstance = module.mUniSDKInstance = new WXSDKInstance(page);

        // With no -Dcalls property, this relative path is resolved against the working directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/calls.txt")))) {
            if (line.isBlank()) {
                continue;
            }
            // The split limit of 2 keeps JSON that contains spaces whole: "openByUrl {"url": "x"}"
            // gives ["openByUrl", "{"url": "x"}"].
            String[] call = line.trim().split("\\s+", 2);
            // getMethods lists public methods, inherited ones included. Every overload with the
            // matching name is called, and a name that matches nothing is skipped without output.
            for (Method method : alibc_wxmodule.class.getMethods()) {
                if (method.getName().equals(call[0]) && method.isAnnotationPresent(UniJSMethod.class)) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        // Each callback parameter gets a printer of its reply as JSON. Every other
                        // parameter gets the line's JSON, or an empty JSONObject when the line has
                        // none.
                        args[i] = types[i] == UniJSCallback.class
                                ? (UniJSCallback) reply -> System.out.println(call[0] + " -> " + JSON.toJSONString(reply))
                                : JSON.parseObject(call.length > 1 ? call[1] : "{}");
                    }
                    // A method with no parameters, such as showFloatWindow, cannot reply, so the
                    // line is noted instead.
                    if (types.length == 0) {
                        System.out.println(call[0] + " -> (no callback)");
                    }
                    // An exception thrown inside the method arrives wrapped in
                    // InvocationTargetException and ends the run.
                    method.invoke(module, args);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
