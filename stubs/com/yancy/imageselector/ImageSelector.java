package com.yancy.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the app's variant of ImageSelector (no registry serves it): opens
 * {@link ImageSelectorActivity} with request code 2; its result carries the picked files' paths as
 * the string list extra "select_result".
 */
public class ImageSelector {

    private static final int IMAGE_REQUEST_CODE = 2;

    private final ImageConfig mConfig;

    public ImageSelector(ImageConfig pConfig) {
        mConfig = pConfig;
    }

    public void open(Activity pActivity) {
        pActivity.startActivityForResult(intent(pActivity), IMAGE_REQUEST_CODE);
    }

    public void open(Fragment pFragment) {
        pFragment.startActivityForResult(intent(pFragment.getActivity()), IMAGE_REQUEST_CODE);
    }

    private Intent intent(Context pContext) {
        return new Intent(pContext, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_MUTI_SELECT, mConfig.mMutiSelect)
                .putExtra(ImageSelectorActivity.EXTRA_MAX_SIZE, mConfig.mMaxSize);
    }
}
