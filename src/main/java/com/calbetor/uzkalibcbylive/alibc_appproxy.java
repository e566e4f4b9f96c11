package com.calbetor.uzkalibcbylive;

import android.app.Application;

import io.dcloud.feature.uniapp.UniAppHookProxy;

/**
 * The module's app hook. The host calls onCreate when the app starts, and the application is kept
 * here for init.
 */
public class alibc_appproxy implements UniAppHookProxy {

    /**
     * Static so init can read it without a hook instance; it stays null until the host calls
     * onCreate.
     */
    public static Application mApp;

    @Override
    public void onCreate(Application application) {
        mApp = application;
    }
}
