package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.PhotoPreviewPagerAdapter;

/**
 * 图片预览: the photos of an ad in full size, opened at the one the user tapped. Extras
 * "ImgUrlArray" (the URLs) and "CurrIndex" (the tapped position).
 */
public class PhotoPreviewActivity extends BaseActivity {
    private static final String TAG = "PhotoPreviewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ViewPager nPager = (ViewPager) findViewById(R.id.vp_photo_preview);
        // If "ImgUrlArray" is missing, the adapter is given null.
        nPager.setAdapter(new PhotoPreviewPagerAdapter(this, getIntent().getStringArrayListExtra("ImgUrlArray")));
        // This runs after setAdapter so the page exists. Without "CurrIndex" the pager opens at 0.
        nPager.setCurrentItem(getIntent().getIntExtra("CurrIndex", 0));
    }
}
