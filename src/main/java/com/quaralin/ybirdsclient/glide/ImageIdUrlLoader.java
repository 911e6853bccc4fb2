/*
 * Glide model loader that turns ImageIdUrl models into InputStream fetchers. The Factory owns one
 * 500-entry ModelCache and hands it to every loader it builds. On each request, getResourceFetcher
 * looks up a matching model and stores the incoming one on a miss. It then wraps the result in an
 * ImageIdUrlPoJoFetcher.
 */
package com.quaralin.ybirdsclient.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class ImageIdUrlLoader implements ModelLoader<ImageIdUrl, InputStream> {

    private static final String TAG = "ImageIdUrlLoader";
    private final ModelCache<ImageIdUrl, ImageIdUrl> mModelCache;

    public static class Factory implements ModelLoaderFactory<ImageIdUrl, InputStream> {
        /**
         * One cache per factory instance, so every loader built from that factory shares these
         * entries.
         */
        private final ModelCache<ImageIdUrl, ImageIdUrl> mModelCache = new ModelCache<>(500);

        @Override
        public ModelLoader<ImageIdUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new ImageIdUrlLoader(mModelCache);
        }

        @Override
        public void teardown() {

        }
    }

    public ImageIdUrlLoader() {
        // With no cache, each request wraps the given model directly.
        this(null);
    }

    public ImageIdUrlLoader(ModelCache<ImageIdUrl, ImageIdUrl> pModelCache) {
        mModelCache = pModelCache;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(ImageIdUrl model, int width, int height) {

        ImageIdUrl nImageIdUrl = model;
        if (mModelCache != null) {
            // The cache key is the model plus its own W and H, not the width and height arguments.
            // A later model with an equal image id and the same size gets back the earlier cached
            // instance, including that instance's url and type.
            nImageIdUrl = mModelCache.get(model, model.getW(), model.getH());
            if (nImageIdUrl == null) {
                mModelCache.put(model, model.getW(), model.getH(), model);
                nImageIdUrl = model;
            }
        }

        return new ImageIdUrlPoJoFetcher(nImageIdUrl);
    }

}
