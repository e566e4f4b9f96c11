// Stand-in for the uni-app host's bridge callback: invoke hands a reply to JavaScript.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
