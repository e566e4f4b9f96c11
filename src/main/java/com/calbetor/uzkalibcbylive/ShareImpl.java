package com.calbetor.uzkalibcbylive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibctriver.IAlibcNavigateUrl;

/**
 * The handler that the trade container hands a page's url to: it opens the url in a viewer.
 */
public class ShareImpl implements IAlibcNavigateUrl {

    @Override
    public void openUrl(Context context, String url) {
        // Any string is parsed; if no installed activity can view the url, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
