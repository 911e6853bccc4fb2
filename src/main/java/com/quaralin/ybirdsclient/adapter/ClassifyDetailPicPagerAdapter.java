/*
 * Shows a list of image URLs as full-size ViewPager pages and opens PhotoPreviewActivity at the
 * page that was tapped. Each page is a bare ImageView created in instantiateItem, loaded through
 * one shared Glide builder that takes ImageIdUrl models, and removed again in destroyItem. The
 * page index travels in a keyed view tag from instantiateItem to onClick, which passes it to the
 * preview together with a copy of the whole URL list.
 */
package com.quaralin.ybirdsclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.PhotoPreviewActivity;
import com.quaralin.ybirdsclient.glide.ImageIdUrl;
import com.quaralin.ybirdsclient.glide.ImageIdUrlLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClassifyDetailPicPagerAdapter extends PagerAdapter implements
        View.OnClickListener {
	private static final String TAG = "ClassifyPicAdapter";
	private List<String> mUrlList;
	private Context mContext;

	/**
	 * Each load is decoded at most at the view's size and kept out of the memory cache, while the
	 * downloaded source is kept on disk; the listener only logs each outcome.
	 */
	private final BitmapRequestBuilder<ImageIdUrl, Bitmap> mBitmapBuilder;

	public ClassifyDetailPicPagerAdapter(Fragment pFragment, List<String> urlList) {
		mContext = pFragment.getActivity();
		this.mUrlList = urlList;
		// ImageIdUrl models load through ImageIdUrlLoader, registered before the first request.
		Glide.get(mContext).register(ImageIdUrl.class, InputStream.class, new ImageIdUrlLoader.Factory());
		mBitmapBuilder = Glide.with(pFragment)
        .from(ImageIdUrl.class)
        .asBitmap()
        .atMost()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .listener(new RequestListener<ImageIdUrl, Bitmap>() {
            @Override
            public boolean onException(Exception e, ImageIdUrl model, Target<Bitmap> target, boolean isFirstResource) {
                Log.d("Glide", String.format(Locale.ROOT, "onException(%s,%s,%s,%s)", e, model, target, isFirstResource), e);
                // Returning false leaves the failure to Glide's default handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, ImageIdUrl model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Log.d("Glide", String.format(Locale.ROOT, "onResourceReady(%s,%s,%s,%s,%s)", resource, model, target, isFromMemoryCache, isFirstResource));
                // Returning false lets Glide put the bitmap into the ImageView as usual.
                return false;
            }
        });
	}

	@Override
	public int getCount() {
		return mUrlList != null ? mUrlList.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity is the whole
		// test.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ImageView imgView = new ImageView(mContext);
		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		params.width = ViewPager.LayoutParams.MATCH_PARENT;
		params.height = ViewPager.LayoutParams.MATCH_PARENT;
		imgView.setLayoutParams(params);
		// CENTER shows the bitmap unscaled in the middle of the page.
		imgView.setScaleType(ImageView.ScaleType.CENTER);
		imgView.setClickable(true);

		// The position is stored in a keyed tag so that onClick can open the preview at the same
		// index; the plain tag belongs to Glide, which keeps its request there.
		imgView.setTag(R.id.tag_pic_position, position);
		imgView.setOnClickListener(this);

		// An empty URL leaves the page blank, but the page can still be tapped to open the
		// preview.
		String picUrl = mUrlList.get(position);
        if (!TextUtils.isEmpty(picUrl)) {
            ImageIdUrl urlModel = new ImageIdUrl();
            urlModel.setUrl(picUrl);
            urlModel.setUrlType(0xFF000E01);
            // The id is the URL's hashCode as text, so two pages with the same URL always get the
            // same id.
            urlModel.setImgId(String.valueOf(picUrl.hashCode()));
            mBitmapBuilder.load(urlModel).into(imgView);
        }
		

		container.addView(imgView, 0);
		return imgView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page key is the ImageView returned by instantiateItem, so the cast always holds.
		container.removeView((View) object);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
		Bundle bundle = new Bundle(2);
		// The cast relies on the keyed tag set in instantiateItem. The URLs are copied into an
		// ArrayList because putStringArrayList accepts only that type.
		bundle.putInt("CurrIndex", (Integer) v.getTag(R.id.tag_pic_position));
		bundle.putStringArrayList("ImgUrlArray", new ArrayList<>(mUrlList));
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

}
