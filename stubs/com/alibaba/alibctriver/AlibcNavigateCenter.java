// Stand-in for the trade/login SDK: keeps the url handler that the app registers.
package com.alibaba.alibctriver;

public class AlibcNavigateCenter {
    private static IAlibcNavigateUrl navigateUrl;

    public static void registerNavigateUrl(IAlibcNavigateUrl handler) {
        navigateUrl = handler;
    }

    public static IAlibcNavigateUrl getNavigateUrl() {
        return navigateUrl;
    }
}
