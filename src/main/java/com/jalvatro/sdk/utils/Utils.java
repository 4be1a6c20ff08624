package com.jalvatro.sdk.utils;

import java.io.File;

/**
 * File helpers of the old SDK model.
 */
public class Utils {
    public static boolean isFileAvailable(String path) {
        return path != null && new File(path).isFile();
    }
}
