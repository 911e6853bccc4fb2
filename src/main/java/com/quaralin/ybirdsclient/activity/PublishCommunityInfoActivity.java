/*
 * Lets the user publish a community post. It shows the remaining post quota, fills a city spinner,
 * collects up to ten pictures in a paged gallery, and submits the title, content, category id,
 * city and picture URLs in one request. The quota and the city list are read from
 * SharedPreferences caches first; on a miss they are fetched, cached, and the same method runs
 * again to read the cache. Picked images go through onActivityResult to ImageCompressHandler,
 * whose onResult callback feeds initGallery. The publish click collects URLs from mUploadedPath,
 * validates the fields with mRule and posts; onNext handles success.
 */
package com.quaralin.ybirdsclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.adapter.CountryCityListAdapter;
import com.quaralin.ybirdsclient.adapter.GalleryPagerAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CountryCityListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PostNumLimitEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CheckPostNumLimit;
import com.quaralin.ybirdsclient.utils.DateHelper;
import com.quaralin.ybirdsclient.utils.ImageCompressHandler;
import com.quaralin.ybirdsclient.utils.ImageConfigBuilder;
import com.quaralin.ybirdsclient.utils.RuleUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * The activity is both the observer of the publish request, through subscribe(this), and the
 * callback that receives processed pictures.
 */
public class PublishCommunityInfoActivity extends RxBaseActivity<String> implements ImageCompressHandler.CompressCallback {

    public PostNumLimitEntity mLimitEntity;
    @BindView(R.id.btn_back)
    ImageView mBack;
    @BindView(R.id.tv_top_title)
    TextView mTopTitle; // 标题
    @BindView(R.id.ll_btn_publish_upload_pic)
    LinearLayout mBtnUpload;
    @BindView(R.id.btn_previous)
    ImageView mPrevious;
    @BindView(R.id.btn_next)
    ImageView mNext;
    @BindView(R.id.vp_gallery)
    ViewPager mGallery;
    @BindView(R.id.tv_info_number_limit)
    TextView mLimit;
    @BindView(R.id.et_title)
    EditText mTitle; // 标题
    @BindView(R.id.et_content)
    EditText mContent; // 描述
    @BindView(R.id.sp_city)
    public Spinner mSpSite; // 发布地点
    @BindView(R.id.et_community_type)
    TextView mType; // 资讯类型
    @BindView(R.id.btn_publish_commit)
    Button mCommit; // 发布
    private Unbinder mUnBinder;
    /**
     * Category id taken from the launching ColumnEntity and sent as catId; it stays null if the
     * intent carried no entity.
     */
    private String mCatId;
    /**
     * Shown in the top title and the type field, and restored into the type field by reset.
     */
    private String mTypeName;
    /**
     * English city name sent as city_name; the spinner listener sets it, or setCityAdapter sets it
     * to the first city when none matches ApiConfig.CITY_NAME.
     */
    private String mCityName;
    private static final String TAG = "PublishCommunity";
    private GalleryPagerAdapter mPagerAdapter;
    /**
     * Rebuilt from scratch on every publish click from the non-empty URL paths in mUploadedPath.
     */
    public ArrayList<String> mPostedUrls; // 已发布图片
    /**
     * Every picture entry gathered across picks. On the first initGallery call it is the same list
     * object the gallery adapter gets, and initGallery caps it at ten.
     */
    private List<PicPath> mUploadedPath;
    public RuleUtils mRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_community_info);
        mUnBinder = ButterKnife.bind(this);
        // ButterKnife.bind must run first because initView and initGallery touch bound views. The
        // empty-list initGallery call creates the pager adapter and seeds mUploadedPath so later
        // picks are appended.
        init();
        initView();
        initGallery(new ArrayList<>());
    }

    private void init() {
        mPostedUrls = new ArrayList<>();
        mRule = new RuleUtils(this);
    }


    private void initView() {
        // The ColumnEntity extra is optional; without it the title, type field and mCatId stay
        // unset.
        ColumnEntity columnEntity = getIntent().getParcelableExtra(AppCommonValue.PARCELABLE_KEY);
        if (columnEntity != null) {
            mCatId = columnEntity.getId();
            mTypeName = columnEntity.getName();
            mTopTitle.setText("\u53d1\u5e03 ".concat(mTypeName).concat(" \u8d44\u8baf"));
            mType.setText(mTypeName);
        }
        setLimit();
        setCityAdapter(ApiConfig.COUNTRY_ID);
        // A selected item is read as a DataBean and its English name becomes mCityName; a null
        // item leaves the previous value.
        mSpSite.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object tag = parent.getAdapter().getItem(position);
                if (tag != null) {
                    CountryCityListEntity.DataBean bean = (CountryCityListEntity.DataBean) tag;
                    mCityName = bean.getEn();
                }
            }
        });
    }

    /**
     * Shows "posted / remaining" from the cached limit entity, or fetches it when none is cached
     * and then re-enters itself to read the new data.
     */
    private void setLimit() {
        PostNumLimitEntity limitEntity = CheckPostNumLimit.getCommunityLimit();
        if (limitEntity != null) {
            int postedNum = limitEntity.getData().getPostedNum();
            int postNum = limitEntity.getData().getPostNum();
            if (mLimit != null) {
                // The second argument is the remaining count: with postNum 5 and postedNum 2, the
                // tip gets "2" and "3".
                mLimit.setText(getPostTip(postedNum, postNum - postedNum));
            }
        } else {
            // bindUntilEvent(PAUSE) drops the subscription when the activity pauses, so a late
            // response is not handled then.
            HttpManager.doRequest("SqInfo", "getPostNum").compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(new SimpleObserver<String>(mToast) {
                        @Override
                        public void onNext(String s) {
                            printResult(TAG, "SqInfo getPostNum", s);
                            // Stores today's date timestamp and the raw response, then calls
                            // setLimit again to read the limit through CheckPostNumLimit.
                            SPUtils.put("get_timestamp", DateHelper.getTodayDate().getTime());
                            SPUtils.put(ApiConfig.mParameter_Community_Limit_Key, s);
                            setLimit();
                        }
                    });
        }
    }

    private String getPostTip(Integer postedNum, Integer postNum) {
        // Both counts are turned into strings before being placed in the publish_number_limit
        // format resource.
        return String.format(getString(R.string.publish_number_limit), postedNum.toString(), postNum.toString());
    }

    /**
     * Fills the spinner from the JSON cached under "prefix_cache_" plus the country id. On a miss
     * it fetches the list for that country, caches it, and recurses so the cache branch does the
     * filling.
     */
    private void setCityAdapter(final String countryId) {
        String prefix = "prefix_cache_" + countryId;
        String city_cache = SPUtils.getString(prefix, "");
        if (!TextUtils.isEmpty(city_cache)) {
            Gson gson = new Gson();
            CountryCityListEntity cityListEntity = gson.fromJson(city_cache, CountryCityListEntity.class);
            List<CountryCityListEntity.DataBean> cityList = cityListEntity.getData();
            if (cityList != null && !cityList.isEmpty()) {
                // When the spinner already has an adapter, that adapter gets the new list instead
                // of being replaced.
                SpinnerAdapter adapter = mSpSite.getAdapter();
                if (adapter != null) {
                    CountryCityListAdapter cityAdapter = (CountryCityListAdapter) adapter;
                    cityAdapter.setBeanList(cityList);
                } else {
                    CountryCityListAdapter cityAdapter = new CountryCityListAdapter(cityList);
                    mSpSite.setAdapter(cityAdapter);
                }
                boolean select = false;
                int len = cityList.size();
                // The loop does not stop at the first hit, so every matching city calls
                // setSelection and the last match stays selected. A city whose English name
                // contains CITY_NAME counts as a match, for example "Abc Town" when CITY_NAME is
                // "Abc".
                for (int i = 0; i < len; i++) {
                    CountryCityListEntity.DataBean cityBean = cityList.get(i);
                    if (cityBean.getEn().equals(ApiConfig.CITY_NAME) ||
                            cityBean.getEn().contains(ApiConfig.CITY_NAME)) {
                        mSpSite.setSelection(i);
                        select = true;
                    }
                }
                // Without a match setSelection is never called, so mCityName is set here to the
                // first entry.
                if (!select) {
                    mCityName = cityList.get(0).getEn();
                }
            }
        } else {
            // mPostPairs is shared with the publish request, so it is cleared before it carries
            // only the countryId.
            mPostPairs.clear();
            mPostPairs.put("countryId", countryId);
            HttpManager.doRequest("City", "getListByCountry", mPostPairs)
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(new SimpleObserver<String>(mToast) {
                        @Override
                        public void onNext(String s) {
                            String prefix = "prefix_cache_" + countryId;
                            SPUtils.put(prefix, s);
                            // The recursive call now finds the cached response and takes the
                            // parse-and-fill branch.
                            setCityAdapter(countryId);
                        }
                    });
        }
    }

    /**
     * Clears the text inputs and the gallery adapter, and puts the category name back into the
     * type field.
     */
    private void reset() {
        mTitle.setText("");
        mContent.setText("");
        mType.setText(mTypeName);
        if (mPagerAdapter != null) {
            mPagerAdapter.clear();
        }
    }

    /**
     * Adds the given pictures to mUploadedPath and refreshes the gallery, creating the adapter on
     * the first call.
     */
    private void initGallery(@NonNull List<PicPath> paths) {
        // The cap counts existing plus incoming pictures: 8 uploaded plus 3 new is 11, which is
        // over 10, so a toast is shown and none of the 3 are added.
        if (mUploadedPath != null && (mUploadedPath.size() + paths.size()) > 10) {
            mToast.showShortToast("\u53ea\u80fd\u4e0a\u4f2010\u5f20\u56fe\u7247!");
            return;
        }
        if (mUploadedPath == null) {
            // The first call keeps the caller's list itself, so later addAll calls change that
            // list.
            mUploadedPath = paths;
        } else {
            mUploadedPath.addAll(paths);
        }
        if (mPagerAdapter == null) {
            // On the first call this is the same list object as mUploadedPath, so the adapter
            // starts with the entries stored here.
            mPagerAdapter = new GalleryPagerAdapter(this, "sqinfo", paths, 4,
                    getSupportFragmentManager());
            mGallery.setOffscreenPageLimit(1);
            mGallery.setAdapter(mPagerAdapter);
        } else {
            // Later calls hand over the whole accumulated list, not just the new paths.
            mPagerAdapter.setPaths(mUploadedPath);
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_btn_publish_upload_pic, R.id.btn_previous, R.id.btn_next
            , R.id.btn_publish_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_publish_commit:
                // URLs are collected again on each click, so pictures added since the last attempt
                // are included.
                mPostedUrls.clear();
                int flag = 0;
                if (mUploadedPath != null) {
                    for (PicPath nPath : mUploadedPath) {
                        // After the loop, flag holds the last entry's value. With no pictures the
                        // loop never runs and flag stays 0.
                        flag = nPath.mFlag;
                        if (!TextUtils.isEmpty(nPath.mPicUrlPath)) {
                            mPostedUrls.add(nPath.mPicUrlPath);
                        }
                    }
                }
                // the flag of the last picture decides whether the upload is still running or failed
                switch (flag) {
                    // Flags 0 and 2 never send a request; they only show a toast when no URL was
                    // collected.
                    case 0:
                        if (mPostedUrls.isEmpty()) {
                            mToast.showShortToast("\u60a8\u6ca1\u6709\u4e0a\u4f20\u56fe\u7247\u6216\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e\u53d1\u5e03\uff01");
                        }
                        break;
                    case 2:
                        if (mPostedUrls.isEmpty()) {
                            mToast.showShortToast("\u8bf7\u68c0\u67e5\u56fe\u7247\u662f\u5426\u4e0a\u4f20\u6210\u529f\uff01");
                        }
                        break;
                    default:
                        // The checks run in order and stop at the first failure, so later fields
                        // are not checked until the earlier ones pass.
                        if (mRule.checkTitle("\u6807\u9898", mTitle.getText())
                                && mRule.checkMustWrite("\u63cf\u8ff0", mContent.getText())
                                && mRule.checkMustWrite("\u53d1\u5e03\u5730\u70b9", mCityName)
                                && mRule.checkMustWrite("\u8d44\u8baf\u7c7b\u578b", mType.getText())) {
                            mPostPairs.clear();
                            mPostPairs.put("catId", mCatId);
                            // Jsoup parses the trimmed title and keeps only its text, removing
                            // HTML tags; the content is sent as typed.
                            mPostPairs.put("title", Jsoup.parse(mTitle.getText().toString().trim()).text());
                            mPostPairs.put("content", mContent.getText().toString());
                            mPostPairs.put("city_name", mCityName);
                            // The loading dialog appears on subscribe, and success reaches this
                            // activity's onNext.
                            HttpManager.doRequestAndPic("SqInfo", "addAction", mPostPairs,
                                    mPostedUrls)
                                    .doOnSubscribe(showLoadDialog(R.string.publish_dialog_tip))
                                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                                    .subscribe(this);
                        }
                        break;
                }
                break;
            case R.id.ll_btn_publish_upload_pic:
                // The picker allows up to 5 images per opening and shows the camera; the total of
                // ten is enforced later in initGallery.
                ImageConfig imageConfig = ImageConfigBuilder.getBaseBuilder(this)
                        .mutiSelect()
                        .mutiSelectMaxSize(5)
                        .showCamera()
                        .build();
                ImageSelector selector = new ImageSelector(imageConfig);
                selector.open(this);
                break;
            case R.id.btn_previous:
                int currIndex = mGallery.getCurrentItem();
                // Steps back one page without going below 0: from page 3 it goes to 2, and from
                // page 0 it stays at 0.
                int i = (currIndex - 1) > 0 ? currIndex - 1 : 0;
                mGallery.setCurrentItem(i);
                break;
            case R.id.btn_next:
                currIndex = mGallery.getCurrentItem();
                // Steps forward one page, limited by the adapter's item count: from page 1 with 3
                // items it goes to 2.
                i = (currIndex + 1) > mGallery.getAdapter().getCount() ? mGallery.getAdapter().getCount() : currIndex + 1;
                mGallery.setCurrentItem(i);
                break;
        }
    }

    @Override
    public void onNext(String s) {
        printResult(TAG, "SqInfo addAction", s);
        // Removing the cached limit makes the next setLimit fetch fresh counts that include this
        // post.
        SPUtils.remove(ApiConfig.mParameter_Community_Limit_Key);
        mToast.showShortToast("\u53d1\u5e03\u6210\u529f");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and only with RESULT_OK, data present and a non-empty
        // "select_result" list.
        if (requestCode == 2) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && !path.isEmpty()) {
                    // The processed pictures come back through onResult.
                    ImageCompressHandler.init(this).compressHandler(path, this);
                }
            }
        }
    }

    @Override
    public void onResult(List<PicPath> paths) {
        // The list is copied because initGallery may keep it as mUploadedPath and later append to
        // it, which would otherwise change the callback's list.
        initGallery(new ArrayList<>(paths));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super detaches the click listeners and clears the bound view fields.
        mUnBinder.unbind();
        super.onDestroy();
    }

}
