// Stands in for Meiqia's MQImage: holds the image loader the app sets.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) { imageLoader = loader; }
}
