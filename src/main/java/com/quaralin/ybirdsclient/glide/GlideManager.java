package com.quaralin.ybirdsclient.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;

/**
 * One place for the app's Glide use: bitmap request builders tied to a screen's lifecycle, pausing
 * loads while a list scrolls, and clearing the caches.
 */
public class GlideManager {

    private static final String TAG = "GlideManager";

    /**
     * Glide ties these requests to the fragment's lifecycle: they pause when it stops and are
     * cleared when it is destroyed.
     */
    public static BitmapRequestBuilder<String, Bitmap> buildBitmap(Fragment pFragment, String pTag) {
        return build(Glide.with(pFragment).fromString().asBitmap(), pTag);
    }

    public static BitmapRequestBuilder<String, Bitmap> buildBitmap(Activity pActivity, String pTag) {
        return build(Glide.with(pActivity).fromString().asBitmap(), pTag);
    }

    /**
     * ImageIdUrl models load through ImageIdUrlLoader, which is registered here first.
     */
    public static BitmapRequestBuilder<ImageIdUrl, Bitmap> buildBitmap(Class<ImageIdUrl> pModel, Context pContext,
                                                                       String pTag) {
        // This runs before the request is built, so the loader is registered before the first
        // load.
        Glide.get(pContext).register(pModel, InputStream.class, new ImageIdUrlLoader.Factory());
        return build(Glide.with(pContext).from(pModel).asBitmap(), pTag);
    }

    /**
     * Decoded bitmaps are fitted to the target and the source kept on disk; failures are logged
     * under the caller's tag.
     */
    private static <T> BitmapRequestBuilder<T, Bitmap> build(BitmapRequestBuilder<T, Bitmap> pBuilder,
                                                             final String pTag) {
        // atMost only scales down, to fit the target, and never scales up. SOURCE keeps the
        // original data on disk, so a new size is decoded from disk without a new download.
        return pBuilder.atMost()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<T, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, T model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.i(pTag, "load failed: " + model, e);
                        // Returning false lets Glide go on and hand the failure to the target, so
                        // error placeholders still show.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, T model, Target<Bitmap> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide still set the bitmap on the target.
                        return false;
                    }
                });
    }

    public static void pause(Fragment pFragment) {
        // Requests stay paused until resume is called with the same fragment.
        Glide.with(pFragment).pauseRequests();
    }

    public static void resume(Fragment pFragment) {
        Glide.with(pFragment).resumeRequests();
    }

    /**
     * Must run on the main thread.
     */
    public static void clearMemoryCache(Context pContext) {
        // Glide throws when this is called off the main thread.
        Glide.get(pContext).clearMemory();
    }

    /**
     * Must run off the main thread.
     */
    public static void clearDiskCache(Context pContext) {
        // Glide throws when this is called on the main thread.
        Glide.get(pContext).clearDiskCache();
    }
}
