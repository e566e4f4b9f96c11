// Stand-in for the trade/login SDK: the handler that the trade container hands a page's url to.
package com.alibaba.alibctriver;

import android.content.Context;

public interface IAlibcNavigateUrl {
    void openUrl(Context context, String url);
}
