/*
 * Base controller that stores the ImageSource handed to its constructor and returns it to
 * subclasses for view.setImage.
 */
package com.jalvatro.sdk.singlepage.controller;

import com.jalvatro.sdk.singlepage.model.ImageSource;

public class SinglePageProductController {
    private ImageSource imageSource;

    public SinglePageProductController(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }
}
