/*
 * Adds a picture gallery to the common information row. A ViewPager backed by GalleryPagerAdapter
 * shows picture paths, the previous and next buttons page through it, and the upload button opens
 * a multi-select ImageSelector. setPicBean runs init, which resets the gallery, and in view state
 * it also runs bindData, which appends the bean's picture URLs through initGallery. mUploadedPath
 * gathers every accepted path and is read on commit to fill mPostedUrls.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.adapter.GalleryPagerAdapter;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdPicBean;
import com.quaralin.ybirdsclient.utils.ImageConfigBuilder;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的带图片的信息行视图
 */
public class ModuleIdCommonPicHolder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleIdCommonPicHolder";

    @BindView(R.id.ll_btn_publish_upload_pic)
    public LinearLayout mBtnUpLaodPic;
    @BindView(R.id.btn_previous)
    public ImageView mBtnPrevious;
    @BindView(R.id.btn_next)
    public ImageView mBtnNext;
    @BindView(R.id.vp_gallery)
    public ViewPager mGallery;
    @BindView(R.id.rl_pager_layout)
    public RelativeLayout mPagerLayout;
    private ToastUtils mToast;
    private GalleryPagerAdapter mPagerAdapter;
    private ModuleIdPicBean mPicBean;
    /**
     * Null until the first initGallery call, which adopts the list passed in; later calls extend
     * that same list in place.
     */
    private List<PicPath> mUploadedPath;

    public ModuleIdCommonPicHolder(Fragment frag, View viw) {
        super(frag, viw);
        // Fills the @BindView fields and click bindings from viw once the superclass constructor
        // has run.
        ButterKnife.bind(this, viw);
        mToast = new ToastUtils(mContext.getApplicationContext());
    }

    /**
     * 设置字段集
     *
     * @param pPicBean 字段集
     */
    public void setPicBean(ModuleIdPicBean pPicBean, boolean pCurrState) {
        mPicBean = pPicBean;
        setBean(pPicBean, pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // Saved before init and bindData and restored after them, so loading existing data
            // does not itself count as an edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        if (!mCurrState) {
            // 若是发布界面，则设置个空值，便于所需字段填充完整
            mPicBean.setPicurl(new ArrayList<String>(10));
            mPicBean.setThumb(new ArrayList<String>(10));
            mPicBean.setOripicurl(new ArrayList<String>(10));
        }
        // On the first call this creates the adapter; afterwards it appends nothing and hands
        // mUploadedPath to the adapter again.
        initGallery(new ArrayList<PicPath>());
        if (null != mPagerAdapter) {
            // Only the adapter is cleared; mUploadedPath keeps what it already holds, and that
            // still counts toward the 10-picture limit.
            mPagerAdapter.clear();
        }
    }

    /**
     * Rejects the whole batch with a toast if stored plus new paths exceed 10: 7 stored plus 4 new
     * adds nothing, while 6 plus 4 is allowed. The check only applies once mUploadedPath exists.
     */
    public void initGallery(@NonNull List<PicPath> pPicPaths) {
        if (null != mUploadedPath &&
                (mUploadedPath.size() + pPicPaths.size() > 10)) {
            mToast.showShortToast("只能上传10张图片!");
            return;
        } else {
            if (null == mUploadedPath) {
                mUploadedPath = pPicPaths;
            } else {
                mUploadedPath.addAll(pPicPaths);
            }

            if (null == mPagerAdapter) {
                // The adapter also takes the activity's fragment manager, so mFragment must be
                // attached to an activity when the first batch arrives.
                mPagerAdapter = new GalleryPagerAdapter(mContext,
                        "classified",
                        pPicPaths,
                        4,
                        mFragment.getActivity().getSupportFragmentManager());
                mGallery.setOffscreenPageLimit(1);
                mGallery.setAdapter(mPagerAdapter);
            } else {
                mPagerAdapter.setPaths(mUploadedPath);
            }
        }
    }

    @Override
    protected void bindData() {
        super.bindData();

        List<String> nPicurls = mPicBean.getPicurl();
        ArrayList<PicPath> nPicPaths = new ArrayList<>();
        for (String nPicUrl : nPicurls) {
            PicPath nWarp = new PicPath();
            nWarp.setPicUrlPath(nPicUrl);
            nPicPaths.add(nWarp);
        }
        initGallery(nPicPaths);
    }

    @OnClick({R.id.btn_publish_commit, R.id.ll_btn_publish_upload_pic, R.id.btn_previous, R.id.btn_next})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // Rebuilt on each commit: no paths give one empty string, otherwise only non-blank
                // URLs are kept, so three paths with one blank post two.
                mPostedUrls.clear();
                if (null == mUploadedPath || mUploadedPath.isEmpty()) {
                    mPostedUrls.add("");
                } else {
                    for (PicPath nFileWarp : mUploadedPath) {
                        if (!TextUtils.isEmpty(nFileWarp.mPicUrlPath)) {
                            mPostedUrls.add(nFileWarp.mPicUrlPath);
                        }
                    }
                }
                break;
            case R.id.ll_btn_publish_upload_pic:
                ImageConfig nImageConfig = ImageConfigBuilder.getBaseBuilder(mContext)
                        .mutiSelect()
                        .mutiSelectMaxSize(10)
                        .showCamera()
                        .build();
                ImageSelector nSelector = new ImageSelector(nImageConfig);
                nSelector.open(mFragment);
                break;
            case R.id.btn_previous: {
                int nCurrIndex = mGallery.getCurrentItem();
                // Steps back one page without going below 0: page 3 goes to 2, and pages 1 and 0
                // both go to 0.
                int i = (nCurrIndex - 1 > 0) ? (nCurrIndex - 1) : 0;
                mGallery.setCurrentItem(i);
            }
            break;
            case R.id.btn_next: {
                int nCurrIndex = mGallery.getCurrentItem();
                // Steps forward one page, with the target capped at the adapter's count: on page 2
                // of 5 it moves to 3.
                int i = (nCurrIndex + 1 > mGallery.getAdapter().getCount()) ?
                        mGallery.getAdapter().getCount() : (nCurrIndex + 1);
                mGallery.setCurrentItem(i);
            }
            break;
        }
    }

    /**
     * 将服务器给与的原始图像路径数组字符串转化为以“|”分隔的路径
     *
     * @param pOrigUrlArray 原始图像路径
     */
    public String getRealUrl(String pOrigUrlArray) {
        // For example "[a, b, c]" becomes "a|b|c"; a comma without a following space is left in
        // place.
        return pOrigUrlArray.replaceAll(", ", "|")
                .replace("[", "")
                .replace("]", "")
                .trim();
    }

}
