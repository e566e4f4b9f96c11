// Stand-in for the trade/login SDK: the signed-in user as the module reads it.
package com.alibaba.alibcprotocol.route.proxy;

import java.util.Map;

public interface IAlibcLoginProxy {
    /** The user's openId and nick, or null when signed out. */
    Map<String, String> getUserInfo();
}
