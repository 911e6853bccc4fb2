package com.quaralin.ybirdsclient.utils;

import android.content.Context;

import com.yancy.imageselector.ImageConfig;

/**
 * The image picker's common settings; each screen adds its own (crop, single or multiple
 * selection, camera) and builds.
 */
public class ImageConfigBuilder {

    public static ImageConfig.Builder getBaseBuilder(Context pContext) {
        // A new builder is made on every call, so one screen's settings never carry over into
        // another's.
        return new ImageConfig.Builder();
    }
}
