/*
 * Builds an Intent aimed at PhotoPickerActivity and stores picker options as extras under fixed
 * string keys that the activity reads. Create it with a Context, call the setters, then start it.
 */
package com.jalvatro.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * PhotoPicker入口 Intent构造器
 */
public class PhotoPickerIntent extends Intent {

    private PhotoPickerIntent() {
        super();
    }

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 设置最大可选择相片数量
     *
     * @param photoCount
     */
    public void setPhotoCount(int photoCount) {
        // Putting the same key again replaces the earlier value, so the last call wins.
        this.putExtra("MAX_COUNT", photoCount);
    }

    /**
     * 设置是否显示相机
     *
     * @param showCamera
     */
    public void setShowCamera(boolean showCamera) {
        this.putExtra("SHOW_CAMERA", showCamera);
    }

    /**
     * 设置是否显示GIF
     *
     * @param showGif
     */
    public void setShowGif(boolean showGif) {
        this.putExtra("SHOW_GIF", showGif);
    }

}
