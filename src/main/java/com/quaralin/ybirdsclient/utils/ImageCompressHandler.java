/*
 * A handler holds only its output folder. compressHandler runs compress for each path on the io
 * scheduler and gathers the results with toList, so the callback fires once with the whole list.
 * On any error the failure is only logged and the callback is never called. Per-picture decode or
 * write failures don't count as errors, because compress returns the original path instead.
 */
package com.quaralin.ybirdsclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 图片压缩: shrinks picked pictures before they are uploaded. Each picture is scaled down to at
 * most MAX_SIDE pixels on its longer side and saved as JPEG in the cache folder; the callback gets
 * the new files on the main thread, in the order given.
 */
public class ImageCompressHandler {

    private static final String TAG = "ImageCompressHandler";

    private static final int MAX_SIDE = 1280;

    private static final int QUALITY = 80;

    /**
     * The compress subfolder of the cache folder, created when compress first writes.
     */
    private final File mDir;

    public interface CompressCallback {
        void onResult(List<PicPath> pPaths);
    }

    private ImageCompressHandler(Context pContext) {
        mDir = new File(pContext.getCacheDir(), "compress");
    }

    public static ImageCompressHandler init(Context pContext) {
        return new ImageCompressHandler(pContext);
    }

    public void compressHandler(List<String> pPaths, final CompressCallback pCallback) {
        Observable.from(pPaths)
                .map(new Func1<String, PicPath>() {
                    @Override
                    public PicPath call(String pPath) {
                        // Only the compressed path is filled in; the PicPath's second value is
                        // left null.
                        return new PicPath(compress(pPath), null);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PicPath>>() {
                    @Override
                    public void call(List<PicPath> pResult) {
                        pCallback.onResult(pResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable pE) {
                        // After an error the caller's callback isn't invoked at all, so the caller
                        // gets no result for any of the pictures.
                        Log.i(TAG, "compressHandler: " + pE.getMessage());
                    }
                });
    }

    /**
     * Returns the compressed file, or the original path when the picture can't be decoded or
     * written.
     */
    private String compress(String pPath) {
        BitmapFactory.Options nOptions = new BitmapFactory.Options();
        nOptions.inJustDecodeBounds = true;
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeFile(pPath, nOptions);
        int nSample = 1;
        // Example: 4000x3000 gives 4000 with sample 1, 2000 with 2 and 1000 with 4, which is
        // within 1280, so it decodes at about 1000x750. If the bounds can't be read, the sizes
        // stay negative and the sample stays 1.
        while (Math.max(nOptions.outWidth, nOptions.outHeight) / nSample > MAX_SIDE) {
            nSample *= 2;
        }
        nOptions.inJustDecodeBounds = false;
        nOptions.inSampleSize = nSample;
        Bitmap nBitmap = BitmapFactory.decodeFile(pPath, nOptions);
        // A null bitmap means the file couldn't be decoded, so the original path is used as it is.
        if (nBitmap == null) {
            return pPath;
        }
        mDir.mkdirs();
        // The name comes from the source path's hash, so compressing the same path again
        // overwrites the earlier output.
        File nOut = new File(mDir, Integer.toHexString(pPath.hashCode()) + ".jpg");
        try (FileOutputStream nStream = new FileOutputStream(nOut)) {
            nBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, nStream);
            return nOut.getAbsolutePath();
        } catch (IOException pE) {
            Log.i(TAG, "compress: " + pE.getMessage());
            return pPath;
        } finally {
            // The bitmap is recycled after the write in every case, whether the write succeeded or
            // threw.
            nBitmap.recycle();
        }
    }
}
