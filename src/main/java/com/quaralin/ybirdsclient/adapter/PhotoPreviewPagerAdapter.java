/*
 * Pages through a list of image URLs, one zoomable image per page. instantiateItem inflates a
 * page, starts a Glide bitmap load for its URL and adds the page to the ViewPager. When the bitmap
 * arrives, the page's progress bar is hidden and the bitmap is handed to a
 * SubsamplingScaleImageView. The page view itself is the key object, so isViewFromObject compares
 * by identity and destroyItem simply removes the view.
 */
package com.quaralin.ybirdsclient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.glide.ImageIdUrl;

import java.util.List;

public class PhotoPreviewPagerAdapter extends PagerAdapter {

    private final static String TAG = "PhotoPagerAdapter";

    private List<String> mImgUrlArray;

    private Context mContext;

    /**
     * One request builder is created in the constructor and reused for every page's load.
     */
    private final BitmapRequestBuilder<ImageIdUrl, Bitmap> mBitmapBuilder;

    public PhotoPreviewPagerAdapter(Context context, List<String> imgUrlArray) {
        mContext = context;
        mImgUrlArray = imgUrlArray;
        mBitmapBuilder = GlideManager.buildBitmap(ImageIdUrl.class, context, TAG);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mImgUrlArray != null ? mImgUrlArray.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View nLayout = LayoutInflater.from(container.getContext())
                .inflate(R.layout.photo_item, container, false);

        String nPicUrl = mImgUrlArray.get(position);
        // An empty or null URL starts no load, so that page keeps its progress indicator and never
        // shows an image.
        if (!TextUtils.isEmpty(nPicUrl)) {
            ImageIdUrl nUrl = new ImageIdUrl();
            nUrl.setUrl(nPicUrl);
            // The URL type is a fixed constant passed for every page.
            nUrl.setUrlType(-16773631);
            // The image id is the URL's String.hashCode, so the same URL always gets the same id.
            nUrl.setImgId(String.valueOf(nPicUrl.hashCode()));
            // The target is the whole page layout rather than the image view, because the callback
            // needs to reach both the progress bar and the image view inside it.
            mBitmapBuilder.load(nUrl).into(new ViewTarget<View, Bitmap>(nLayout) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    nLayout.findViewById(R.id.pb_photo_progress).setVisibility(View.GONE);
                    SubsamplingScaleImageView nContentView = (SubsamplingScaleImageView) nLayout.findViewById(R.id.img_photo_item);
                    nContentView.setVisibility(View.VISIBLE);
                    nContentView.setImage(ImageSource.bitmap(resource));
                }
            });
        }

        container.addView(nLayout);
        return nLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
