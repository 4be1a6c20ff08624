/*
 * Holds shared string constants for the SDK: a default SKU, the API server base address, a default
 * taxonomy path, and five human-readable labels that each name a setup or loading step, such as
 * copying assets or unzipping backgrounds.
 */
package com.jalvatro.sdk;

public class Constants {

    public static final String DEFAULT_SKU = "1003";

    public static final String API_SERVER_BASE_URL = "https://dashboard.photobook.example";

    public static final String DEFAULT_TAXONOMY = "categories/photobook";

    public static final String PROCESS_COPY_FILE_FROM_ASSETS = "copy file create assets";
    public static final String PROCESS_LOAD_LIB_SO_FILES = "Jalvatro lib load";
    public static final String PROCESS_COPY_BACKGROUNDS = "copy backgrounds";
    public static final String PROCESS_UNZIP_BACKGROUNDS = "unzip backgrounds";
    public static final String PROCESS_LOAD_PHOTOS = "load photos in JalvatroActivity";
}
