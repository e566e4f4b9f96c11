package com.calbetor.uzkalibcbylive;

import android.app.Application;

/**
 * The image loader for the trade container. It keeps the application it is made with.
 */
public class ImageImpl {

    /**
     * Stored as given; a null application is not checked.
     */
    private final Application application;

    public ImageImpl(Application application) {
        this.application = application;
    }
}
