// Stand-in for the uni-app host's engine: only the module base class that the host fills in.
package com.taobao.weex;

public class WXSDKEngine {

    /** A JS module; the host sets both instance fields to the page's instance. */
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;
        public WXSDKInstance mUniSDKInstance;

        public abstract void destroy();
    }
}
