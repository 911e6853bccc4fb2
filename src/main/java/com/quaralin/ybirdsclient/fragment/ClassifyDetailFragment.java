/*
 * Shows the full detail of one classified listing. A NavigationList argument supplies the record
 * id, module id, category name and address flag, and a delayed Runnable sends the getDetail
 * request. onNext parses the JSON with the entity class its module id selects, then fills lazily
 * inflated ViewStubs: a picture pager, a shared contact table, a per-module field table, a time
 * bar and a tip block. Each stub is inflated at most once per view, guarded by the field that
 * holds its root, and those roots are cleared in onDestroyView. bindPubic also caches the record
 * id, phone, coordinates and share payload that onClick later uses for calling, texting, mapping,
 * sharing, collecting and reporting.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.velbevel.googlemap.activity.GoogleMapActivity;
import com.velbevel.googlemap.common.ButtonClickCallback;
import com.velbevel.googlemap.common.InfoData;
import com.velbevel.googlemap.common.NavigationList;
import com.velbevel.googlemap.utils.ExperienceUtils;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ComplainActivity;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyDetailPicPagerAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID11RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID12RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID13RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID14RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID15RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID16RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID17RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID18RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID19RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID1RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID20RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID21RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID22RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID23RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID24RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID25RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID26RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID27RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID28RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID29RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID2RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID30RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID31RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID32RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID36RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID38RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID3RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID42RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID44RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID4RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID5RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID6RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID7RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID8RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID9RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdCommonDataBean;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ShareBean;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.DateHelper;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.quaralin.ybirdsclient.utils.PhoneUtils;
import com.quaralin.ybirdsclient.utils.RegularUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 分类信息详情
 */

public class ClassifyDetailFragment extends RxBaseFragment<String> implements View.OnClickListener , Runnable {
/**
 * Label passed to printResult in onNext, so the logged getDetail response can be traced back to
 * this screen.
 */
private static final String TAG = "ClassifyDetailFragment";

    /**
     * Root of the module-specific field table inflated from one of the vs_module_N_private_field
     * stubs. Every module branch in onNext checks it for null before inflating, so it doubles as
     * the "private rows already built" flag for the current view. onDestroyView resets it, because
     * a recreated view carries a fresh stub.
     */
    private View mPrivateFieldTable;
    /**
     * Root of the contact table shared by all modules. bindPubic runs its whole body only while
     * this is null, and that body includes caching the id, phone, coordinates and share content.
     * Clearing it in onDestroyView is what lets a new view be filled again.
     */
    private View mCommonFieldTable;

    /**
     * Toolbar row that the share/collect/report popup opens under when btn_more is tapped.
     */
    @BindView(R.id.layout_toolbar)
    public RelativeLayout mToolbar;
    @BindView(R.id.btn_back)
    public ImageView mBack;
    @BindView(R.id.tv_top_title)
    public TextView mTitle;
    @BindView(R.id.btn_more)
    public ImageButton mMore;
    /**
     * Container that every ViewStub lookup starts from. All stub inflation in this class is
     * skipped when it is null, which can only happen before ButterKnife binds it or after
     * onDestroyView unbinds it.
     */
    @BindView(R.id.layout_classify_content)
    public RelativeLayout mContentView;
    /**
     * Publisher name at the bottom of the page, written by bindBottom whenever a response carries
     * a non-empty name.
     */
    @BindView(R.id.tv_classify_record_pub_user_name)
    public TextView mUserName;
    /**
     * Bottom text for the listing's live time, filled through a string-resource placeholder in
     * bindBottom.
     */
    @BindView(R.id.tv_classify_record_live_time)
    public TextView mLiveTime;

    /**
     * Root of the picture pager stub. It stays null for modules without pictures, or when the
     * picture list is null or empty, and its null check keeps bindPic to one inflation per view.
     */
    private View mHasPicView;
    /**
     * Checked in onNext before the tip stub is inflated, and cleared with the other stub roots in
     * onDestroyView.
     */
    private View mProtectorTipView;

    /**
     * Handle returned by ButterKnife.bind in onCreateView. onDestroyView releases it and sets it
     * to null, so it is valid only while a view exists.
     */
    private Unbinder mBinder;

    /**
     * Record id taken from the navigation argument and sent as the "id" of the getDetail request
     * in load.
     */
    private String mCatId;
    /**
     * Module id string that picks the switch branch in onNext, and so which entity class and
     * private stub are used. It is also handed to the map screen. Several ids share one branch,
     * for example "19", "41" and "43".
     */
    private String mModuleId;
    /**
     * Category name used to format the toolbar title and passed to the map screen in InfoData.
     */
    private String mCatName;
    /**
     * Parcelable navigation data read in init. bindPubic reads it again for the share text and
     * guards that read with a null check.
     */
    private NavigationList mNav;
    /**
     * Starts as an empty string, so the collect, collect-check and report paths, which test
     * TextUtils.isEmpty(mId), stay unavailable until bindPubic stores the loaded record's id.
     */
    private String mId = "";
    /**
     * Starts empty and is replaced in bindPubic. The call and SMS actions in onClick read whatever
     * value is current, so before a successful load they receive the empty string.
     */
    private String mTelephone = "";
    private String mEmail = "";
    /**
     * Root of the load-failure stub. It is inflated on the first error only; later errors just
     * make it visible again.
     */
    private View mLoadFailureView;
    /**
     * Latitude parsed from coord_x in bindPubic. It keeps the double default of 0.0 when the
     * response has no coord_x, and that value is still sent to the map screen.
     */
    private double mInfoLat;
    /**
     * Longitude parsed from coord_y. Like mInfoLat it stays 0.0 when the field is empty.
     */
    private double mInfoLng;
    /**
     * Address flag copied from the navigation argument and passed as the last InfoData argument
     * when the map screen is opened.
     */
    private boolean mHasAddress;
    /**
     * Scratch buffer shared by every list-joining block in onNext (welfare, bill pay, facilities).
     * Each block empties it with setLength(0) when done, so it is empty when the next block
     * starts. It is created only in init, and only when a bundle was supplied.
     */
    private StringBuilder mStrBuilder;
    /**
     * Created in onActivityCreated with the current activity, so the ll_call action depends on
     * onActivityCreated having run.
     */
    private PhoneUtils mPhoneUtils;
    /**
     * True from onViewCreated until the getDetail stream terminates. A stream cut off at pause
     * does not clear it, which is how onResume knows to post the load again.
     */
    private boolean mDetailPending;
    //分享的信息内容
    private ShareBean mShareContent;

    /**
     * Creates the fragment with the given bundle as its arguments. init reads the NavigationList
     * from that bundle under the "com.velbevel.googlemapparcelable" key, so callers must put it
     * there.
     */
    public static ClassifyDetailFragment newInstance(Bundle pArg) {
        ClassifyDetailFragment nDetail = new ClassifyDetailFragment();
        nDetail.setArguments(pArg);
        return nDetail;
    }

    /**
     * Reads the navigation data once. It uses the saved state when there is one;
     * onSaveInstanceState copies the arguments into that state, so both sources carry the same
     * key.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    /**
     * Copies the navigation fields into member fields and creates the shared StringBuilder. With a
     * null bundle nothing is set, mStrBuilder stays null, and the list-joining blocks in onNext
     * would then have no buffer. A bundle without the parcelable leaves mNav null, and the getter
     * calls right after it would throw.
     */
    private void init(Bundle pArgs) {
        if (pArgs != null) {
            mNav = pArgs.getParcelable("com.velbevel.googlemapparcelable");
            mCatId = mNav.getId();
            mModuleId = mNav.getModuleId();
            mCatName = mNav.getCatName();
            mHasAddress = mNav.isHasAddress();
            // This is the only place the shared join buffer is created. Because of
            // setRetainInstance(true), it lives on across configuration changes together with the
            // fragment.
            mStrBuilder = new StringBuilder();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
        View nDetailView = pInflater.inflate(R.layout.detail_module_id_content_layout, pContainer, false);
        // Binding must happen before mTitle is used below. The returned Unbinder is kept so
        // onDestroyView can release the views.
        mBinder = ButterKnife.bind(this, nDetailView);
        //初始化监听器
        View nBack = nDetailView.findViewById(R.id.btn_back);
        View nMore = nDetailView.findViewById(R.id.btn_more);
        View nCall = nDetailView.findViewById(R.id.ll_call);
        View nSendMessage =nDetailView.findViewById(R.id.ll_send_message);
        // All four controls end up in onClick. The address TextViews wired later in onNext have no
        // case of their own there, so they fall into its default branch and open the map.
        nBack.setOnClickListener(this);
        nMore.setOnClickListener(this);
        nCall.setOnClickListener(this);
        nSendMessage.setOnClickListener(this);
        // The title comes from a resource placeholder with the category name as its single
        // argument, for example a name of "Jobs" fills the one slot of
        // classify_record_detail_placeholder.
        mTitle.setText(String.format(
                getString(R.string.classify_record_detail_placeholder),
                mCatName
        ));
        return nDetailView;
    }

    /**
     * Runs for every new view. That includes the view a retained instance gets after a
     * configuration change, so each new view schedules its own detail request and fills its own
     * freshly inflated stubs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is delayed 200 ms through the handler. onPause removes the pending
        // callback, and onResume schedules it again while the detail is still pending.
        mDetailPending = true;
        mHandler.postDelayed(this, 200);
    }

    /**
     * Keeps the instance across configuration changes, so the cached id, phone, coordinates and
     * share content survive while the view is rebuilt. PhoneUtils is created here, after the
     * activity exists, and it receives the fragment's toast helper.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
        mPhoneUtils = new PhoneUtils(getActivity(), mToast);
    }

    /**
     * Resumes image loading for this fragment. If the detail request never finished, it drops any
     * queued copy of the load Runnable and posts one new delayed run, so at most one load is
     * queued.
     */
    @Override
    public void onResume() {
        super.onResume();
        GlideManager.resume(this);
        if (mDetailPending) {
            // Removing first keeps repeated resumes from stacking several delayed loads on the
            // handler.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 200);
        }
    }

    /**
     * Cancels a load that is still waiting out its 200 ms delay and pauses image loading.
     * mDetailPending is left untouched, so onResume can post it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(this);
        GlideManager.pause(this);
    }

    /**
     * Copies the arguments into the saved state. onCreate then reads the NavigationList from
     * savedInstanceState under the same key it would use for the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(getArguments());
    }

    /**
     * Releases the ButterKnife bindings and forgets every inflated stub root. They belong to the
     * discarded view hierarchy, and their null values are what allow the next view's stubs to be
     * inflated and bound again. Cached data such as mId, mTelephone and mShareContent stays.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
        mBinder = null;
        // Chained assignment that sets all five stub roots to null in one statement.
        mCommonFieldTable = mPrivateFieldTable = mHasPicView = mProtectorTipView = mLoadFailureView = null;
    }

    /**
     * Clears Glide's in-memory image cache for the activity once the fragment itself is destroyed,
     * not only its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GlideManager.clearMemoryCache(getActivity());
    }

    /**
     * Entry point for the handler's delayed post from onViewCreated and onResume; it only starts
     * the detail request.
     */
    @Override
    public void run() {
         load();
    }

    /**
     * Sends the getDetail request for mCatId and subscribes this fragment as the observer. The
     * loading dialog is shown on subscribe and dismissed on terminate, and mDetailPending is
     * cleared on both completion and error. bindUntilEvent(PAUSE) sits downstream of those hooks,
     * so a request cut off by pausing unsubscribes the upstream instead of terminating it. The
     * terminate hooks do not fire in that case, and onResume retries.
     */
    private void load() {
        // The request map is shared with the collect requests in onClick. Clearing it first makes
        // sure only "id" is sent, even if a collect call put its own entries there earlier.
        mPostPairs.clear();
        mPostPairs.put("id", mCatId);
        //获取分类信息详情
        HttpManager.doRequest("ClassifiedInfo", "getDetail", mPostPairs)
                .doOnSubscribe(showLoadDialog())
                .doOnTerminate(dismissDialog())
                .doOnTerminate(() -> mDetailPending = false)
                .doOnUnsubscribe(() -> dismissDialog())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this);
    }

    /**
     * Receives the raw getDetail JSON and binds it. Every known module parses it with Gson into
     * its own entity, binds pictures if the module has them, then the common table, then the
     * bottom bar, then inflates and fills the module's private table once per view. After the
     * switch the tip stub is inflated. An empty or null body skips all of this.
     */
    @Override
    public void onNext(String pData) {
        printResult(TAG, "getDetail", pData);
        // An empty response binds nothing and inflates no stubs, not even the tip block, so the
        // page stays in its bare layout state.
        if (!TextUtils.isEmpty(pData)) {
            // Switching on a String needs a non-null mModuleId, so init must have read a
            // NavigationList with a module id. Some ids reuse another module's entity and stub (9
            // with 10, 11 with 33, 12 with 34, 13 with 35, 15 with 37, 17 with 39, 18 with 40, and
            // 19 with 41 and 43). Unknown ids fall to default and bind nothing.
            switch (mModuleId) {
                // Module 1 has no picture pager. Its private table holds only the job and job-area
                // rows.
                case "1": {
                    ModuleID1RecordEntity nEntity = new Gson().fromJson(pData, ModuleID1RecordEntity.class);
                    ModuleID1RecordEntity.DataBean nData = nEntity.getData();
                    // Common fields go first because bindPubic also caches the id, phone and share
                    // data. The bottom bar follows, and neither depends on the private table.
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    // Both conditions matter. Without a content view no stub can be found. Once a
                    // table is inflated, its ViewStub has been replaced in the hierarchy and
                    // findViewById for the stub id would return null, so a second response for the
                    // same view skips this block.
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_1_private_field);
                        // inflate() swaps the stub for its layout and returns the layout root.
                        // That root is stored so later lookups search only inside this table.
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            // Every row follows the same steps: find the TableRow in the private
                            // table, find its TextView inside that row, set the text, then make
                            // the row visible. A null or empty value leaves the row at whatever
                            // visibility the layout gives it.
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //行业
                        if (!TextUtils.isEmpty(nData.getJob_area())) {
                            TableRow nTrJobArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_area);
                            TextView nTvJobArea = (TextView) nTrJobArea.findViewById(R.id.tv_job_area);
                            nTvJobArea.setText(nData.getJob_area());
                            nTrJobArea.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 2 has no pictures. Its private table shows job, job type, salary, salary
                // type, pay cycle, post code and a clickable job address.
                case "2": {
                    ModuleID2RecordEntity nEntity = new Gson().fromJson(pData, ModuleID2RecordEntity.class);
                    ModuleID2RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    // Same once-per-view guard as module 1, here for the vs_module_2_private_field
                    // stub.
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_2_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //工作type
                        if (!TextUtils.isEmpty(nData.getJob_type())) {
                            TableRow nTrJobType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_type);
                            TextView nTvJobType = (TextView) nTrJobType.findViewById(R.id.tv_job_type);
                            nTvJobType.setText(nData.getJob_type());
                            nTrJobType.setVisibility(View.VISIBLE);
                        }
                        //工资
                        if (!TextUtils.isEmpty(nData.getSalary())) {
                            TableRow nTrSalary = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary);
                            TextView nTvSalary = (TextView) nTrSalary.findViewById(R.id.tv_salary);
                            nTvSalary.setText(nData.getSalary());
                            nTrSalary.setVisibility(View.VISIBLE);
                        }
                        //工资类型
                        if (!TextUtils.isEmpty(nData.getSalary_type())) {
                            TableRow nTrSalaryType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary_type);
                            TextView nTvSalaryType = (TextView) nTrSalaryType.findViewById(R.id.tv_salary_type);
                            nTvSalaryType.setText(nData.getSalary_type());
                            nTrSalaryType.setVisibility(View.VISIBLE);
                        }
                        //结算方式
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //邮政编码
                        if (!TextUtils.isEmpty(nData.getPost_code())) {
                            TableRow nTrPostCode = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_post_code);
                            TextView nTvPostCode = (TextView) nTrPostCode.findViewById(R.id.tv_post_code);
                            nTvPostCode.setText(nData.getPost_code());
                            nTrPostCode.setVisibility(View.VISIBLE);
                        }
                        //上班地址
                        if (!TextUtils.isEmpty(nData.getJob_address())) {
                            TableRow nTrJobAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_address);
                            TextView nTvJobAddress = (TextView) nTrJobAddress.findViewById(R.id.tv_job_address);
                            nTvJobAddress.setText(nData.getJob_address());
                            // Making the address clickable routes taps to onClick. The TextView id
                            // has no case there, so the tap reaches the default branch, which
                            // opens the map with the cached coordinates.
                            nTvJobAddress.setOnClickListener(this);
                            nTrJobAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 3 extends the module 2 field set with a restaurant type row and a joined
                // welfare list.
                case "3": {
                    ModuleID3RecordEntity nEntity = new Gson().fromJson(pData, ModuleID3RecordEntity.class);
                    ModuleID3RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_3_private_field);
                        // The module 3 stub layout must contain every row id looked up below, or
                        // the cast lookups would return null and the calls on them would throw.
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //类型
                        if (!TextUtils.isEmpty(nData.getJob_type())) {
                            TableRow nTrJobType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_type);
                            TextView nTvJobType = (TextView) nTrJobType.findViewById(R.id.tv_job_type);
                            nTvJobType.setText(nData.getJob_type());
                            nTrJobType.setVisibility(View.VISIBLE);
                        }
                        //工资
                        if (!TextUtils.isEmpty(nData.getSalary())) {
                            TableRow nTrSalary = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary);
                            TextView nTvSalary = (TextView) nTrSalary.findViewById(R.id.tv_salary);
                            nTvSalary.setText(nData.getSalary());
                            nTrSalary.setVisibility(View.VISIBLE);
                        }
                        //工资类型
                        if (!TextUtils.isEmpty(nData.getSalary_type())) {
                            TableRow nTrSalaryType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary_type);
                            TextView nTvSalaryType = (TextView) nTrSalaryType.findViewById(R.id.tv_salary_type);
                            nTvSalaryType.setText(nData.getSalary_type());
                            nTrSalaryType.setVisibility(View.VISIBLE);
                        }
                        //结算方式
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //邮政编码
                        if (!TextUtils.isEmpty(nData.getPost_code())) {
                            TableRow nTrPostCode = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_post_code);
                            TextView nTvPostCode = (TextView) nTrPostCode.findViewById(R.id.tv_post_code);
                            nTvPostCode.setText(nData.getPost_code());
                            nTrPostCode.setVisibility(View.VISIBLE);
                        }
                        //上班地址
                        if (!TextUtils.isEmpty(nData.getJob_address())) {
                            TableRow nTrJobAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_address);
                            TextView nTvJobAddress = (TextView) nTrJobAddress.findViewById(R.id.tv_job_address);
                            nTvJobAddress.setText(nData.getJob_address());
                            nTvJobAddress.setOnClickListener(this);
                            nTrJobAddress.setVisibility(View.VISIBLE);
                        }
                        //restaurant type
                        if (!TextUtils.isEmpty(nData.getRestaurant_type())) {
                            // The restaurant type value is shown as the server sent it, without
                            // conversion.
                            TableRow nTrRestaurantType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_restaurant_type);
                            TextView nTvRestaurantType = (TextView) nTrRestaurantType.findViewById(R.id.tv_restaurant_type);
                            nTvRestaurantType.setText(nData.getRestaurant_type());
                            nTrRestaurantType.setVisibility(View.VISIBLE);
                        }
                        //福利
                        List<String> nWelfare = nData.getWelfare();
                        // The welfare list is joined into one line. A null or empty list skips the
                        // row, which also protects the trailing-comma removal below from working
                        // on an empty buffer.
                        if (nWelfare != null && !nWelfare.isEmpty()) {
                            TableRow nTrWelfare = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_welfare);
                            TextView nTvWelfare = (TextView) nTrWelfare.findViewById(R.id.tv_welfare);
                            for (String nStr : nWelfare) {
                                // Each item gets a full-width comma after it. For ["A", "B"] the
                                // buffer becomes "A，B，".
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvWelfare.setText(mStrBuilder.toString());
                            // Empties the shared buffer so the next list-joining block starts from
                            // nothing.
                            mStrBuilder.setLength(0);
                            nTrWelfare.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 4 has no pictures. Its private table shows only rent area and rent type.
                case "4": {
                    ModuleID4RecordEntity nEntity = new Gson().fromJson(pData, ModuleID4RecordEntity.class);
                    ModuleID4RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        // Module 4 owns its own stub id, even though module 26 below fills the
                        // same two rows.
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_4_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //求租面积
                        if (!TextUtils.isEmpty(nData.getRent_area())) {
                            TableRow nTrRentArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_area);
                            TextView nTvRentArea = (TextView) nTrRentArea.findViewById(R.id.tv_rent_area);
                            nTvRentArea.setText(nData.getRent_area());
                            nTrRentArea.setVisibility(View.VISIBLE);
                        }
                        //求租类型
                        if (!TextUtils.isEmpty(nData.getRent_type())) {
                            TableRow nTrRentType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_type);
                            TextView nTvRentType = (TextView) nTrRentType.findViewById(R.id.tv_rent_type);
                            nTvRentType.setText(nData.getRent_type());
                            nTrRentType.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 5 is the first branch with pictures. The pager is bound before the common
                // table, and both sit in stubs of the same content view.
                case "5": {
                    ModuleID5RecordEntity nEntity = new Gson().fromJson(pData, ModuleID5RecordEntity.class);
                    ModuleID5RecordEntity.DataBean nData = nEntity.getData();
                    // getPicurl may be null in the parsed entity, so the list is checked before
                    // bindPic, whose parameter is marked @NonNull.
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        // bindPic inflates the pager only once per view, so a repeated response
                        // keeps the first picture set.
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        // Module 5's private table is the largest of the rental layouts, with
                        // scalar rows followed by two joined lists.
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_5_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //求租类型
                        if (!TextUtils.isEmpty(nData.getRent_type())) {
                            TableRow nTrRentType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_type);
                            TextView nTvRentType = (TextView) nTrRentType.findViewById(R.id.tv_rent_type);
                            nTvRentType.setText(nData.getRent_type());
                            nTrRentType.setVisibility(View.VISIBLE);
                        }
                        //邮政编码
                        if (!TextUtils.isEmpty(nData.getPost_code())) {
                            TableRow nTrPostCode = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_post_code);
                            TextView nTvPostCode = (TextView) nTrPostCode.findViewById(R.id.tv_post_code);
                            nTvPostCode.setText(nData.getPost_code());
                            nTrPostCode.setVisibility(View.VISIBLE);
                        }
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // The house address is the clickable row for this module and opens the
                            // map through onClick's default branch.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //租金
                        if (!TextUtils.isEmpty(nData.getRent_money())) {
                            TableRow nTrRentMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_money);
                            TextView nTvRentMoney = (TextView) nTrRentMoney.findViewById(R.id.tv_rent_money);
                            nTvRentMoney.setText(nData.getRent_money());
                            nTrRentMoney.setVisibility(View.VISIBLE);
                        }
                        //押金
                        if (!TextUtils.isEmpty(nData.getDeposit())) {
                            TableRow nTrDeposit = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_deposit);
                            TextView nTvDeposit = (TextView) nTrDeposit.findViewById(R.id.tv_deposit);
                            nTvDeposit.setText(nData.getDeposit());
                            nTrDeposit.setVisibility(View.VISIBLE);
                        }
                        //支付方式
                        if (!TextUtils.isEmpty(nData.getPay_type())) {
                            TableRow nTrPayType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_type);
                            TextView nTvPayType = (TextView) nTrPayType.findViewById(R.id.tv_pay_type);
                            nTvPayType.setText(nData.getPay_type());
                            nTrPayType.setVisibility(View.VISIBLE);
                        }
                        //出租者
                        if (!TextUtils.isEmpty(nData.getLessor())) {
                            TableRow nTrLessor = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_lessor);
                            TextView nTvLessor = (TextView) nTrLessor.findViewById(R.id.tv_lessor);
                            nTvLessor.setText(nData.getLessor());
                            nTrLessor.setVisibility(View.VISIBLE);
                        }
                        //是否允许短租
                        if (!TextUtils.isEmpty(nData.getAllow_short())) {
                            TableRow nTrAllowShort = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_allow_short);
                            TextView nTvAllowShort = (TextView) nTrAllowShort.findViewById(R.id.tv_allow_short);
                            nTvAllowShort.setText(nData.getAllow_short());
                            nTrAllowShort.setVisibility(View.VISIBLE);
                        }
                        //入住时间
                        if (!TextUtils.isEmpty(nData.getCheckin_date())) {
                            TableRow nTrCheckInDate = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_checkin_date);
                            TextView nTvCheckInDate = (TextView) nTrCheckInDate.findViewById(R.id.tv_checkin_date);
                            nTvCheckInDate.setText(nData.getCheckin_date());
                            nTrCheckInDate.setVisibility(View.VISIBLE);
                        }
                        //费用支付选项
                        List<String> nBillPay = nData.getBill_pay();
                        // Bill payment options are joined with the same append, trim and reset
                        // sequence as the welfare list. For one option "X" the row shows "X".
                        if (nBillPay != null && !nBillPay.isEmpty()) {
                            TableRow nTrBillPay = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_bill_pay);
                            TextView nTvBillPay = (TextView) nTrBillPay.findViewById(R.id.tv_bill_pay);
                            for (String nStr : nBillPay) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvBillPay.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrBillPay.setVisibility(View.VISIBLE);
                        }
                        //基地设施
                        List<String> nFacilities = nData.getFacilities();
                        // The previous block reset the shared buffer, so the facilities join
                        // starts from an empty builder even when both lists are present.
                        if (nFacilities != null && !nFacilities.isEmpty()) {
                            TableRow nTrFacilities = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_facilities);
                            TextView nTvFacilities = (TextView) nTrFacilities.findViewById(R.id.tv_facilities);
                            for (String nStr : nFacilities) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvFacilities.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrFacilities.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 6 has pictures and a rental table with pay cycle but no short-term or
                // bill-payment rows, and it ends with the facilities list.
                case "6": {
                    ModuleID6RecordEntity nEntity = new Gson().fromJson(pData, ModuleID6RecordEntity.class);
                    ModuleID6RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_6_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // The clickable house address sends taps to onClick, which has no case
                            // for this id and opens the map.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //邮编
                        if (!TextUtils.isEmpty(nData.getPost_code())) {
                            TableRow nTrPostCode = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_post_code);
                            TextView nTvPostCode = (TextView) nTrPostCode.findViewById(R.id.tv_post_code);
                            nTvPostCode.setText(nData.getPost_code());
                            nTrPostCode.setVisibility(View.VISIBLE);
                        }
                        //租金
                        if (!TextUtils.isEmpty(nData.getRent_money())) {
                            TableRow nTrRentMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_money);
                            TextView nTvRentMoney = (TextView) nTrRentMoney.findViewById(R.id.tv_rent_money);
                            nTvRentMoney.setText(nData.getRent_money());
                            nTrRentMoney.setVisibility(View.VISIBLE);
                        }
                        //押金
                        if (!TextUtils.isEmpty(nData.getDeposit())) {
                            TableRow nTrDeposit = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_deposit);
                            TextView nTvDeposit = (TextView) nTrDeposit.findViewById(R.id.tv_deposit);
                            nTvDeposit.setText(nData.getDeposit());
                            nTrDeposit.setVisibility(View.VISIBLE);
                        }
                        //支付类型
                        if (!TextUtils.isEmpty(nData.getPay_type())) {
                            TableRow nTrPayType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_type);
                            TextView nTvPayType = (TextView) nTrPayType.findViewById(R.id.tv_pay_type);
                            nTvPayType.setText(nData.getPay_type());
                            nTrPayType.setVisibility(View.VISIBLE);
                        }
                        //结算方式
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //出租者
                        if (!TextUtils.isEmpty(nData.getLessor())) {
                            TableRow nTrLessor = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_lessor);
                            TextView nTvLessor = (TextView) nTrLessor.findViewById(R.id.tv_lessor);
                            nTvLessor.setText(nData.getLessor());
                            nTrLessor.setVisibility(View.VISIBLE);
                        }
                        //入住时间
                        if (!TextUtils.isEmpty(nData.getCheckin_date())) {
                            TableRow nTrCheckInDate = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_checkin_date);
                            TextView nTvCheckInDate = (TextView) nTrCheckInDate.findViewById(R.id.tv_checkin_date);
                            nTvCheckInDate.setText(nData.getCheckin_date());
                            nTrCheckInDate.setVisibility(View.VISIBLE);
                        }
                        //基地设施
                        List<String> nFacilities = nData.getFacilities();
                        // Same joining steps as the other lists. A single facility is shown with
                        // no comma.
                        if (nFacilities != null && !nFacilities.isEmpty()) {
                            TableRow nTrFacilities = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_facilities);
                            TextView nTvFacilities = (TextView) nTrFacilities.findViewById(R.id.tv_facilities);
                            for (String nStr : nFacilities) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvFacilities.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrFacilities.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 7 has no pictures and shows only house type and purchase area, the same
                // pair as module 29.
                case "7": {
                    ModuleID7RecordEntity nEntity = new Gson().fromJson(pData, ModuleID7RecordEntity.class);
                    ModuleID7RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_7_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //购房面积
                        if (!TextUtils.isEmpty(nData.getPurchase_area())) {
                            TableRow nTrPurchaseArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_purchase_area);
                            TextView nTvPurchaseArea = (TextView) nTrPurchaseArea.findViewById(R.id.tv_purchase_area);
                            nTvPurchaseArea.setText(nData.getPurchase_area());
                            nTrPurchaseArea.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 8 shows pictures, then a sale table: clickable address, nature, type,
                // total area, bedroom count and total price.
                case "8": {
                    ModuleID8RecordEntity nEntity = new Gson().fromJson(pData, ModuleID8RecordEntity.class);
                    ModuleID8RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_8_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // This address TextView is wired to the fragment's click handler,
                            // which reaches the map branch.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //房屋性质
                        if (!TextUtils.isEmpty(nData.getNature())) {
                            TableRow nTrNature = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_nature);
                            TextView nTvNature = (TextView) nTrNature.findViewById(R.id.tv_nature);
                            nTvNature.setText(nData.getNature());
                            nTrNature.setVisibility(View.VISIBLE);
                        }
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //总面积
                        if (!TextUtils.isEmpty(nData.getTotal_area())) {
                            TableRow nTrTotalArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_total_area);
                            TextView nTvTotalArea = (TextView) nTrTotalArea.findViewById(R.id.tv_total_area);
                            nTvTotalArea.setText(nData.getTotal_area());
                            nTrTotalArea.setVisibility(View.VISIBLE);
                        }
                        //卧室数量
                        if (!TextUtils.isEmpty(nData.getBedroom_num())) {
                            TableRow nTrBedroomNum = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_bedroom_num);
                            TextView nTvBedroomNum = (TextView) nTrBedroomNum.findViewById(R.id.tv_bedroom_num);
                            nTvBedroomNum.setText(nData.getBedroom_num());
                            nTrBedroomNum.setVisibility(View.VISIBLE);
                        }
                        //总价
                        if (!TextUtils.isEmpty(nData.getAll_money())) {
                            TableRow nTrAllMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_all_money);
                            TextView nTvAllMoney = (TextView) nTrAllMoney.findViewById(R.id.tv_all_money);
                            nTvAllMoney.setText(nData.getAll_money());
                            nTrAllMoney.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "9" and "10" share the module 9 entity and the vs_module_9_private_field
                // stub, so both show identical business-premises rows.
                case "9":
                case "10": {
                    ModuleID9RecordEntity nEntity = new Gson().fromJson(pData, ModuleID9RecordEntity.class);
                    ModuleID9RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        // Both ids inflate the same stub id, so that layout must serve both
                        // modules.
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_9_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //area
                        if (!TextUtils.isEmpty(nData.getArea())) {
                            TableRow nTrArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_area);
                            TextView nTvArea = (TextView) nTrArea.findViewById(R.id.tv_area);
                            nTvArea.setText(nData.getArea());
                            nTrArea.setVisibility(View.VISIBLE);
                        }
                        //nature
                        if (!TextUtils.isEmpty(nData.getNature())) {
                            TableRow nTrNature = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_nature);
                            TextView nTvNature = (TextView) nTrNature.findViewById(R.id.tv_nature);
                            nTvNature.setText(nData.getNature());
                            nTrNature.setVisibility(View.VISIBLE);
                        }
                        //businnes type
                        if (!TextUtils.isEmpty(nData.getBusiness_type())) {
                            TableRow nTrBusinessType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_business_type);
                            TextView nTvBusinessType = (TextView) nTrBusinessType.findViewById(R.id.tv_business_type);
                            nTvBusinessType.setText(nData.getBusiness_type());
                            nTrBusinessType.setVisibility(View.VISIBLE);
                        }
                        //营业执照
                        if (!TextUtils.isEmpty(nData.getBusiness())) {
                            TableRow nTrBusiness = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_business);
                            TextView nTvBusiness = (TextView) nTrBusiness.findViewById(R.id.tv_business);
                            nTvBusiness.setText(nData.getBusiness());
                            nTrBusiness.setVisibility(View.VISIBLE);
                        }
                        //地方税务证
                        if (!TextUtils.isEmpty(nData.getLocal_tax())) {
                            TableRow nTrLocalTax = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_local_tax);
                            TextView nTvLocalTax = (TextView) nTrLocalTax.findViewById(R.id.tv_local_tax);
                            nTvLocalTax.setText(nData.getLocal_tax());
                            nTrLocalTax.setVisibility(View.VISIBLE);
                        }
                        //annual rent
                        if (!TextUtils.isEmpty(nData.getAnnual_rent())) {
                            TableRow nTrAnnualRent = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_annual_rent);
                            TextView nTvAnnualRent = (TextView) nTrAnnualRent.findViewById(R.id.tv_annual_rent);
                            nTvAnnualRent.setText(nData.getAnnual_rent());
                            nTrAnnualRent.setVisibility(View.VISIBLE);
                        }
                        //年结日
                        if (!TextUtils.isEmpty(nData.getYear_date())) {
                            TableRow nTrYearDate = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_year_date);
                            TextView nTvYearDate = (TextView) nTrYearDate.findViewById(R.id.tv_year_date);
                            nTvYearDate.setText(nData.getYear_date());
                            nTrYearDate.setVisibility(View.VISIBLE);
                        }
                        //accommodation
                        if (!TextUtils.isEmpty(nData.getAccommodation())) {
                            TableRow nTrAccommodation = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_accommodation);
                            TextView nTvAccommodation = (TextView) nTrAccommodation.findViewById(R.id.tv_accommodation);
                            nTvAccommodation.setText(nData.getAccommodation());
                            nTrAccommodation.setVisibility(View.VISIBLE);
                        }
                        //停车位
                        if (!TextUtils.isEmpty(nData.getParking())) {
                            TableRow nTrParking = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_parking);
                            TextView nTvParking = (TextView) nTrParking.findViewById(R.id.tv_parking);
                            nTvParking.setText(nData.getParking());
                            nTrParking.setVisibility(View.VISIBLE);
                        }
                        //business hours
                        if (!TextUtils.isEmpty(nData.getBusiness_hours())) {
                            TableRow nTrBusinessHours = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_business_hours);
                            TextView nTvBusinessHours = (TextView) nTrBusinessHours.findViewById(R.id.tv_business_hours);
                            nTvBusinessHours.setText(nData.getBusiness_hours());
                            nTrBusinessHours.setVisibility(View.VISIBLE);
                        }
                        //paraphernalia
                        if (!TextUtils.isEmpty(nData.getParaphernalia())) {
                            TableRow nTrParaphernalia = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_paraphernalia);
                            TextView nTvParaphernalia = (TextView) nTrParaphernalia.findViewById(R.id.tv_paraphernalia);
                            nTvParaphernalia.setText(nData.getParaphernalia());
                            nTrParaphernalia.setVisibility(View.VISIBLE);
                        }
                        //总面积
                        if (!TextUtils.isEmpty(nData.getTotal_area())) {
                            TableRow nTrTotalArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_total_area);
                            TextView nTvTotalArea = (TextView) nTrTotalArea.findViewById(R.id.tv_total_area);
                            nTvTotalArea.setText(nData.getTotal_area());
                            nTrTotalArea.setVisibility(View.VISIBLE);
                        }
                        //总价
                        if (!TextUtils.isEmpty(nData.getAll_money())) {
                            TableRow nTrAllMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_all_money);
                            TextView nTvAllMoney = (TextView) nTrAllMoney.findViewById(R.id.tv_all_money);
                            nTvAllMoney.setText(nData.getAll_money());
                            nTrAllMoney.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "11" and "33" share the module 11 entity and stub: no pictures, just
                // condition and a clickable trade address.
                case "11":
                case "33": {
                    ModuleID11RecordEntity nEntity = new Gson().fromJson(pData, ModuleID11RecordEntity.class);
                    ModuleID11RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_11_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //新旧
                        if (!TextUtils.isEmpty(nData.getOld_new())) {
                            TableRow nTrOldNew = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_old_new);
                            TextView nTvOldNew = (TextView) nTrOldNew.findViewById(R.id.tv_old_new);
                            nTvOldNew.setText(nData.getOld_new());
                            nTrOldNew.setVisibility(View.VISIBLE);
                        }
                        //交易地点
                        if (!TextUtils.isEmpty(nData.getTrade_address())) {
                            TableRow nTrTradeAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_address);
                            TextView nTvTradeAddress = (TextView) nTrTradeAddress.findViewById(R.id.tv_trade_address);
                            nTvTradeAddress.setText(nData.getTrade_address());
                            // Trade address taps go to onClick's default branch and start the map
                            // screen with the cached coordinates.
                            nTvTradeAddress.setOnClickListener(this);
                            nTrTradeAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "12" and "34" share the module 12 entity. Pictures come first, then price,
                // condition, trade type and a clickable trade address.
                case "12":
                case "34": {
                    ModuleID12RecordEntity nEntity = new Gson().fromJson(pData, ModuleID12RecordEntity.class);
                    ModuleID12RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_12_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //价格
                        if (!TextUtils.isEmpty(nData.getPrice())) {
                            TableRow nTrPrice = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_price);
                            TextView nTvPrice = (TextView) nTrPrice.findViewById(R.id.tv_price);
                            nTvPrice.setText(nData.getPrice());
                            nTrPrice.setVisibility(View.VISIBLE);
                        }
                        //新旧
                        if (!TextUtils.isEmpty(nData.getOld_new())) {
                            TableRow nTrOldNew = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_old_new);
                            TextView nTvOldNew = (TextView) nTrOldNew.findViewById(R.id.tv_old_new);
                            nTvOldNew.setText(nData.getOld_new());
                            nTrOldNew.setVisibility(View.VISIBLE);
                        }
                        //交易type
                        if (!TextUtils.isEmpty(nData.getTrade_type())) {
                            TableRow nTrTradeType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_type);
                            TextView nTvTradeType = (TextView) nTrTradeType.findViewById(R.id.tv_trade_type);
                            nTvTradeType.setText(nData.getTrade_type());
                            nTrTradeType.setVisibility(View.VISIBLE);
                        }
                        //交易地点
                        if (!TextUtils.isEmpty(nData.getTrade_address())) {
                            TableRow nTrTradeAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_address);
                            TextView nTvTradeAddress = (TextView) nTrTradeAddress.findViewById(R.id.tv_trade_address);
                            nTvTradeAddress.setText(nData.getTrade_address());
                            // The trade address opens the map through the default branch of
                            // onClick.
                            nTvTradeAddress.setOnClickListener(this);
                            nTrTradeAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "13" and "35" share the module 13 entity. Pictures, condition, receive type
                // and a clickable receive address are shown.
                case "13":
                case "35": {
                    ModuleID13RecordEntity nEntity = new Gson().fromJson(pData, ModuleID13RecordEntity.class);
                    ModuleID13RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_13_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //新旧
                        if (!TextUtils.isEmpty(nData.getOld_new())) {
                            TableRow nTrOldNew = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_old_new);
                            TextView nTvOldNew = (TextView) nTrOldNew.findViewById(R.id.tv_old_new);
                            nTvOldNew.setText(nData.getOld_new());
                            nTrOldNew.setVisibility(View.VISIBLE);
                        }
                        //receive type
                        if (!TextUtils.isEmpty(nData.getReceive_type())) {
                            TableRow nTrReceiveType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_receive_type);
                            TextView nTvReceiveType = (TextView) nTrReceiveType.findViewById(R.id.tv_receive_type);
                            nTvReceiveType.setText(nData.getReceive_type());
                            nTrReceiveType.setVisibility(View.VISIBLE);
                        }
                        //接车地点
                        if (!TextUtils.isEmpty(nData.getReceive_address())) {
                            TableRow nTrReceiveAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_receive_address);
                            TextView nTvReceiveAddress = (TextView) nTrReceiveAddress.findViewById(R.id.tv_receive_address);
                            nTvReceiveAddress.setText(nData.getReceive_address());
                            // Receive address taps reach the same map action as the other address
                            // rows.
                            nTvReceiveAddress.setOnClickListener(this);
                            nTrReceiveAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 14 shows pictures, then price, trade type and a clickable trade address.
                // It has no condition row, unlike module 12.
                case "14": {
                    ModuleID14RecordEntity nEntity = new Gson().fromJson(pData, ModuleID14RecordEntity.class);
                    ModuleID14RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_14_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //价格
                        if (!TextUtils.isEmpty(nData.getPrice())) {
                            TableRow nTrPrice = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_price);
                            TextView nTvPrice = (TextView) nTrPrice.findViewById(R.id.tv_price);
                            nTvPrice.setText(nData.getPrice());
                            nTrPrice.setVisibility(View.VISIBLE);
                        }
                        //交易type
                        if (!TextUtils.isEmpty(nData.getTrade_type())) {
                            TableRow nTrTradeType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_type);
                            TextView nTvTradeType = (TextView) nTrTradeType.findViewById(R.id.tv_trade_type);
                            nTvTradeType.setText(nData.getTrade_type());
                            nTrTradeType.setVisibility(View.VISIBLE);
                        }
                        //交易地点
                        if (!TextUtils.isEmpty(nData.getTrade_address())) {
                            TableRow nTrTradeAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_address);
                            TextView nTvTradeAddress = (TextView) nTrTradeAddress.findViewById(R.id.tv_trade_address);
                            nTvTradeAddress.setText(nData.getTrade_address());
                            nTvTradeAddress.setOnClickListener(this);
                            nTrTradeAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "15" and "37" share the module 15 entity: pictures, service content, service
                // price and a clickable service address.
                case "15":
                case "37": {
                    ModuleID15RecordEntity nEntity = new Gson().fromJson(pData, ModuleID15RecordEntity.class);
                    ModuleID15RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_15_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //服务内容
                        if (!TextUtils.isEmpty(nData.getService_content())) {
                            TableRow nTrServiceContent = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_content);
                            TextView nTvServiceContent = (TextView) nTrServiceContent.findViewById(R.id.tv_service_content);
                            nTvServiceContent.setText(nData.getService_content());
                            nTrServiceContent.setVisibility(View.VISIBLE);
                        }
                        //服务价格
                        if (!TextUtils.isEmpty(nData.getService_price())) {
                            TableRow nTrServicePrice = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_price);
                            TextView nTvServicePrice = (TextView) nTrServicePrice.findViewById(R.id.tv_service_price);
                            nTvServicePrice.setText(nData.getService_price());
                            nTrServicePrice.setVisibility(View.VISIBLE);
                        }
                        //服务地点
                        if (!TextUtils.isEmpty(nData.getService_address())) {
                            TableRow nTrServiceAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_address);
                            TextView nTvServiceAddress = (TextView) nTrServiceAddress.findViewById(R.id.tv_service_address);
                            nTvServiceAddress.setText(nData.getService_address());
                            // Service address taps fall through to the map branch in onClick.
                            nTvServiceAddress.setOnClickListener(this);
                            nTrServiceAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 16 is module 15 without the price row: pictures, service content and a
                // clickable service address.
                case "16": {
                    ModuleID16RecordEntity nEntity = new Gson().fromJson(pData, ModuleID16RecordEntity.class);
                    ModuleID16RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_16_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //服务内容
                        if (!TextUtils.isEmpty(nData.getService_content())) {
                            TableRow nTrServiceContent = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_content);
                            TextView nTvServiceContent = (TextView) nTrServiceContent.findViewById(R.id.tv_service_content);
                            nTvServiceContent.setText(nData.getService_content());
                            nTrServiceContent.setVisibility(View.VISIBLE);
                        }
                        //服务地点
                        if (!TextUtils.isEmpty(nData.getService_address())) {
                            TableRow nTrServiceAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_address);
                            TextView nTvServiceAddress = (TextView) nTrServiceAddress.findViewById(R.id.tv_service_address);
                            nTvServiceAddress.setText(nData.getService_address());
                            nTvServiceAddress.setOnClickListener(this);
                            nTrServiceAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "17" and "39" share the module 17 entity. Pictures are followed by gender,
                // age and area, and there is no clickable row.
                case "17":
                case "39": {
                    ModuleID17RecordEntity nEntity = new Gson().fromJson(pData, ModuleID17RecordEntity.class);
                    ModuleID17RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_17_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //性别
                        if (!TextUtils.isEmpty(nData.getGender())) {
                            TableRow nTrGender = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_gender);
                            TextView nTvGender = (TextView) nTrGender.findViewById(R.id.tv_gender);
                            nTvGender.setText(nData.getGender());
                            nTrGender.setVisibility(View.VISIBLE);
                        }
                        //年龄
                        if (!TextUtils.isEmpty(nData.getAge())) {
                            TableRow nTrAge = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_age);
                            TextView nTvAge = (TextView) nTrAge.findViewById(R.id.tv_age);
                            nTvAge.setText(nData.getAge());
                            nTrAge.setVisibility(View.VISIBLE);
                        }
                        //area
                        if (!TextUtils.isEmpty(nData.getArea())) {
                            TableRow nTrArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_area);
                            TextView nTvArea = (TextView) nTrArea.findViewById(R.id.tv_area);
                            nTvArea.setText(nData.getArea());
                            nTrArea.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "18" and "40" share the module 18 entity: pictures, a clickable destination
                // and a travel time.
                case "18":
                case "40": {
                    ModuleID18RecordEntity nEntity = new Gson().fromJson(pData, ModuleID18RecordEntity.class);
                    ModuleID18RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_18_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //目的地
                        if (!TextUtils.isEmpty(nData.getDest_addr())) {
                            TableRow nTrDestAddr = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_dest_addr);
                            TextView nTvDestAddr = (TextView) nTrDestAddr.findViewById(R.id.tv_dest_addr);
                            nTvDestAddr.setText(nData.getDest_addr());
                            // The destination is the only clickable row here, and tapping it opens
                            // the map.
                            nTvDestAddr.setOnClickListener(this);
                            nTrDestAddr.setVisibility(View.VISIBLE);
                        }
                        //出行时间
                        if (!TextUtils.isEmpty(nData.getTravel_time())) {
                            TableRow nTrTravelTime = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_travel_time);
                            TextView nTvTravelTime = (TextView) nTrTravelTime.findViewById(R.id.tv_travel_time);
                            nTvTravelTime.setText(nData.getTravel_time());
                            nTrTravelTime.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Ids "19", "41" and "43" share the module 19 entity and stub, with a clickable
                // activity address and an activity time.
                case "19":
                case "41":
                case "43": {
                    ModuleID19RecordEntity nEntity = new Gson().fromJson(pData, ModuleID19RecordEntity.class);
                    ModuleID19RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_19_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //活动地点
                        if (!TextUtils.isEmpty(nData.getActivity_addr())) {
                            TableRow nTrActivityAddr = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_activity_addr);
                            TextView nTvActivityAddr = (TextView) nTrActivityAddr.findViewById(R.id.tv_activity_addr);
                            nTvActivityAddr.setText(nData.getActivity_addr());
                            // Activity address taps go to the map branch of onClick.
                            nTvActivityAddr.setOnClickListener(this);
                            nTrActivityAddr.setVisibility(View.VISIBLE);
                        }
                        //活动时间
                        if (!TextUtils.isEmpty(nData.getActivity_time())) {
                            TableRow nTrActivityTime = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_activity_time);
                            TextView nTvActivityTime = (TextView) nTrActivityTime.findViewById(R.id.tv_activity_time);
                            nTvActivityTime.setText(nData.getActivity_time());
                            nTrActivityTime.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 20 has no private table. Only pictures, the common table and the bottom
                // bar are bound.
                case "20": {
                    ModuleID20RecordEntity nEntity = new Gson().fromJson(pData, ModuleID20RecordEntity.class);
                    ModuleID20RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    break;
                }
                // Module 21 fills the same activity address and time rows as module 19, but
                // through its own entity class and stub id.
                case "21": {
                    ModuleID21RecordEntity nEntity = new Gson().fromJson(pData, ModuleID21RecordEntity.class);
                    ModuleID21RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_21_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //活动地点
                        if (!TextUtils.isEmpty(nData.getActivity_addr())) {
                            TableRow nTrActivityAddr = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_activity_addr);
                            TextView nTvActivityAddr = (TextView) nTrActivityAddr.findViewById(R.id.tv_activity_addr);
                            nTvActivityAddr.setText(nData.getActivity_addr());
                            // Activity address taps go to the map branch of onClick.
                            nTvActivityAddr.setOnClickListener(this);
                            nTrActivityAddr.setVisibility(View.VISIBLE);
                        }
                        //活动时间
                        if (!TextUtils.isEmpty(nData.getActivity_time())) {
                            TableRow nTrActivityTime = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_activity_time);
                            TextView nTvActivityTime = (TextView) nTrActivityTime.findViewById(R.id.tv_activity_time);
                            nTvActivityTime.setText(nData.getActivity_time());
                            nTrActivityTime.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 22, like module 20, binds only pictures, the common table and the bottom
                // bar.
                case "22": {
                    ModuleID22RecordEntity nEntity = new Gson().fromJson(pData, ModuleID22RecordEntity.class);
                    ModuleID22RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    break;
                }
                // Module 23 has no pictures and shows job and job area, the same rows as module 1,
                // from its own stub.
                case "23": {
                    ModuleID23RecordEntity nEntity = new Gson().fromJson(pData, ModuleID23RecordEntity.class);
                    ModuleID23RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_23_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //行业
                        if (!TextUtils.isEmpty(nData.getJob_area())) {
                            TableRow nTrJobArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_area);
                            TextView nTvJobArea = (TextView) nTrJobArea.findViewById(R.id.tv_job_area);
                            nTvJobArea.setText(nData.getJob_area());
                            nTrJobArea.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 24 has no pictures. It shows job, job type, salary, salary type, pay
                // cycle and a clickable job address.
                case "24": {
                    ModuleID24RecordEntity nEntity = new Gson().fromJson(pData, ModuleID24RecordEntity.class);
                    ModuleID24RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_24_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //job  type
                        if (!TextUtils.isEmpty(nData.getJob_type())) {
                            TableRow nTrJobType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_type);
                            TextView nTvJobType = (TextView) nTrJobType.findViewById(R.id.tv_job_type);
                            nTvJobType.setText(nData.getJob_type());
                            nTrJobType.setVisibility(View.VISIBLE);
                        }
                        //工资
                        if (!TextUtils.isEmpty(nData.getSalary())) {
                            TableRow nTrSalary = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary);
                            TextView nTvSalary = (TextView) nTrSalary.findViewById(R.id.tv_salary);
                            nTvSalary.setText(nData.getSalary());
                            nTrSalary.setVisibility(View.VISIBLE);
                        }
                        //salary type
                        if (!TextUtils.isEmpty(nData.getSalary_type())) {
                            TableRow nTrSalaryType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary_type);
                            TextView nTvSalaryType = (TextView) nTrSalaryType.findViewById(R.id.tv_salary_type);
                            nTvSalaryType.setText(nData.getSalary_type());
                            nTrSalaryType.setVisibility(View.VISIBLE);
                        }
                        //pay cycle
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //上班地址
                        if (!TextUtils.isEmpty(nData.getJob_address())) {
                            TableRow nTrJobAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_address);
                            TextView nTvJobAddress = (TextView) nTrJobAddress.findViewById(R.id.tv_job_address);
                            nTvJobAddress.setText(nData.getJob_address());
                            // Job address taps reach the map branch of onClick.
                            nTvJobAddress.setOnClickListener(this);
                            nTrJobAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 25 mirrors module 24 field for field but uses its own entity class and
                // stub id.
                case "25": {
                    ModuleID25RecordEntity nEntity = new Gson().fromJson(pData, ModuleID25RecordEntity.class);
                    ModuleID25RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_25_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //职业
                        if (!TextUtils.isEmpty(nData.getJob())) {
                            TableRow nTrJob = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job);
                            TextView nTvJob = (TextView) nTrJob.findViewById(R.id.tv_job);
                            nTvJob.setText(nData.getJob());
                            nTrJob.setVisibility(View.VISIBLE);
                        }
                        //job  type
                        if (!TextUtils.isEmpty(nData.getJob_type())) {
                            TableRow nTrJobType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_type);
                            TextView nTvJobType = (TextView) nTrJobType.findViewById(R.id.tv_job_type);
                            nTvJobType.setText(nData.getJob_type());
                            nTrJobType.setVisibility(View.VISIBLE);
                        }
                        //工资
                        if (!TextUtils.isEmpty(nData.getSalary())) {
                            TableRow nTrSalary = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary);
                            TextView nTvSalary = (TextView) nTrSalary.findViewById(R.id.tv_salary);
                            nTvSalary.setText(nData.getSalary());
                            nTrSalary.setVisibility(View.VISIBLE);
                        }
                        //salary type
                        if (!TextUtils.isEmpty(nData.getSalary_type())) {
                            TableRow nTrSalaryType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_salary_type);
                            TextView nTvSalaryType = (TextView) nTrSalaryType.findViewById(R.id.tv_salary_type);
                            nTvSalaryType.setText(nData.getSalary_type());
                            nTrSalaryType.setVisibility(View.VISIBLE);
                        }
                        //pay cycle
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //上班地址
                        if (!TextUtils.isEmpty(nData.getJob_address())) {
                            TableRow nTrJobAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_job_address);
                            TextView nTvJobAddress = (TextView) nTrJobAddress.findViewById(R.id.tv_job_address);
                            nTvJobAddress.setText(nData.getJob_address());
                            // Job address taps reach the map branch of onClick.
                            nTvJobAddress.setOnClickListener(this);
                            nTrJobAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 26 has no pictures and shows rent area and rent type, like module 4.
                case "26": {
                    ModuleID26RecordEntity nEntity = new Gson().fromJson(pData, ModuleID26RecordEntity.class);
                    ModuleID26RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_26_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //求租面积
                        if (!TextUtils.isEmpty(nData.getRent_area())) {
                            TableRow nTrRentArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_area);
                            TextView nTvRentArea = (TextView) nTrRentArea.findViewById(R.id.tv_rent_area);
                            nTvRentArea.setText(nData.getRent_area());
                            nTrRentArea.setVisibility(View.VISIBLE);
                        }
                        //求租类型
                        if (!TextUtils.isEmpty(nData.getRent_type())) {
                            TableRow nTrRentType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_type);
                            TextView nTvRentType = (TextView) nTrRentType.findViewById(R.id.tv_rent_type);
                            nTvRentType.setText(nData.getRent_type());
                            nTrRentType.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 27 shows pictures and a rental table close to module 5's, with clickable
                // address, both joined lists and no post code row.
                case "27": {
                    ModuleID27RecordEntity nEntity = new Gson().fromJson(pData, ModuleID27RecordEntity.class);
                    ModuleID27RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_27_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //求租类型
                        if (!TextUtils.isEmpty(nData.getRent_type())) {
                            TableRow nTrRentType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_type);
                            TextView nTvRentType = (TextView) nTrRentType.findViewById(R.id.tv_rent_type);
                            nTvRentType.setText(nData.getRent_type());
                            nTrRentType.setVisibility(View.VISIBLE);
                        }
                        // The house address row makes the address TextView clickable, which opens
                        // the map through onClick's default branch.
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //房租价格
                        if (!TextUtils.isEmpty(nData.getRent_money())) {
                            TableRow nTrRentMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_money);
                            TextView nTvRentMoney = (TextView) nTrRentMoney.findViewById(R.id.tv_rent_money);
                            nTvRentMoney.setText(nData.getRent_money());
                            nTrRentMoney.setVisibility(View.VISIBLE);
                        }
                        //押金
                        if (!TextUtils.isEmpty(nData.getDeposit())) {
                            TableRow nTrDeposit = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_deposit);
                            TextView nTvDeposit = (TextView) nTrDeposit.findViewById(R.id.tv_deposit);
                            nTvDeposit.setText(nData.getDeposit());
                            nTrDeposit.setVisibility(View.VISIBLE);
                        }
                        //支付方式
                        if (!TextUtils.isEmpty(nData.getPay_type())) {
                            TableRow nTrPayType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_type);
                            TextView nTvPayType = (TextView) nTrPayType.findViewById(R.id.tv_pay_type);
                            nTvPayType.setText(nData.getPay_type());
                            nTrPayType.setVisibility(View.VISIBLE);
                        }
                        //出租者身份
                        if (!TextUtils.isEmpty(nData.getLessor())) {
                            TableRow nTrLessor = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_lessor);
                            TextView nTvLessor = (TextView) nTrLessor.findViewById(R.id.tv_lessor);
                            nTvLessor.setText(nData.getLessor());
                            nTrLessor.setVisibility(View.VISIBLE);
                        }
                        //是否允许短租
                        if (!TextUtils.isEmpty(nData.getAllow_short())) {
                            TableRow nTrAllowShort = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_allow_short);
                            TextView nTvAllowShort = (TextView) nTrAllowShort.findViewById(R.id.tv_allow_short);
                            nTvAllowShort.setText(nData.getAllow_short());
                            nTrAllowShort.setVisibility(View.VISIBLE);
                        }
                        //checkin date
                        if (!TextUtils.isEmpty(nData.getCheckin_date())) {
                            TableRow nTrCheckInDate = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_checkin_date);
                            TextView nTvCheckInDate = (TextView) nTrCheckInDate.findViewById(R.id.tv_checkin_date);
                            nTvCheckInDate.setText(nData.getCheckin_date());
                            nTrCheckInDate.setVisibility(View.VISIBLE);
                        }
                        //付费选项
                        List<String> nBillPay = nData.getBill_pay();
                        // Bill payment items are joined with a trailing comma that is cut
                        // afterwards, for example ["a", "b"] becomes "a，b".
                        if (nBillPay != null && !nBillPay.isEmpty()) {
                            TableRow nTrBillPay = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_bill_pay);
                            TextView nTvBillPay = (TextView) nTrBillPay.findViewById(R.id.tv_bill_pay);
                            for (String nStr : nBillPay) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvBillPay.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrBillPay.setVisibility(View.VISIBLE);
                        }
                        //设施
                        List<String> nFacilities = nData.getFacilities();
                        // This join runs after the buffer was reset by the bill-payment block, or
                        // was never touched when that list was empty.
                        if (nFacilities != null && !nFacilities.isEmpty()) {
                            TableRow nTrFacilities = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_facilities);
                            TextView nTvFacilities = (TextView) nTrFacilities.findViewById(R.id.tv_facilities);
                            for (String nStr : nFacilities) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvFacilities.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrFacilities.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 28 shows pictures and a rental table with pay cycle, check-in date and
                // facilities, but no bill-payment or short-term rows.
                case "28": {
                    ModuleID28RecordEntity nEntity = new Gson().fromJson(pData, ModuleID28RecordEntity.class);
                    ModuleID28RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_28_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // House address taps open the map through the default click branch.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //租金
                        if (!TextUtils.isEmpty(nData.getRent_money())) {
                            TableRow nTrRentMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_rent_money);
                            TextView nTvRentMoney = (TextView) nTrRentMoney.findViewById(R.id.tv_rent_money);
                            nTvRentMoney.setText(nData.getRent_money());
                            nTrRentMoney.setVisibility(View.VISIBLE);
                        }
                        //押金
                        if (!TextUtils.isEmpty(nData.getDeposit())) {
                            TableRow nTrDeposit = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_deposit);
                            TextView nTvDeposit = (TextView) nTrDeposit.findViewById(R.id.tv_deposit);
                            nTvDeposit.setText(nData.getDeposit());
                            nTrDeposit.setVisibility(View.VISIBLE);
                        }
                        //支付方式
                        if (!TextUtils.isEmpty(nData.getPay_type())) {
                            TableRow nTrPayType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_type);
                            TextView nTvPayType = (TextView) nTrPayType.findViewById(R.id.tv_pay_type);
                            nTvPayType.setText(nData.getPay_type());
                            nTrPayType.setVisibility(View.VISIBLE);
                        }
                        //出租者
                        if (!TextUtils.isEmpty(nData.getLessor())) {
                            TableRow nTrLessor = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_lessor);
                            TextView nTvLessor = (TextView) nTrLessor.findViewById(R.id.tv_lessor);
                            nTvLessor.setText(nData.getLessor());
                            nTrLessor.setVisibility(View.VISIBLE);
                        }
                        //pay cycle
                        if (!TextUtils.isEmpty(nData.getPay_cycle())) {
                            TableRow nTrPayCycle = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_pay_cycle);
                            TextView nTvPayCycle = (TextView) nTrPayCycle.findViewById(R.id.tv_pay_cycle);
                            nTvPayCycle.setText(nData.getPay_cycle());
                            nTrPayCycle.setVisibility(View.VISIBLE);
                        }
                        //入住时间
                        if (!TextUtils.isEmpty(nData.getCheckin_date())) {
                            TableRow nTrCheckInDate = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_checkin_date);
                            TextView nTvCheckInDate = (TextView) nTrCheckInDate.findViewById(R.id.tv_checkin_date);
                            nTvCheckInDate.setText(nData.getCheckin_date());
                            nTrCheckInDate.setVisibility(View.VISIBLE);
                        }
                        //基地设施
                        List<String> nFacilities = nData.getFacilities();
                        // Facilities are joined the same way. A null list skips the row entirely.
                        if (nFacilities != null && !nFacilities.isEmpty()) {
                            TableRow nTrFacilities = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_facilities);
                            TextView nTvFacilities = (TextView) nTrFacilities.findViewById(R.id.tv_facilities);
                            for (String nStr : nFacilities) {
                                mStrBuilder.append(nStr).append("，");
                            }
                            // 去除最后一个逗号
                            mStrBuilder.replace(mStrBuilder.length() - 1, mStrBuilder.length(), "");
                            nTvFacilities.setText(mStrBuilder.toString());
                            mStrBuilder.setLength(0);
                            nTrFacilities.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 29 has no pictures and shows house type and purchase area, matching
                // module 7's rows.
                case "29": {
                    ModuleID29RecordEntity nEntity = new Gson().fromJson(pData, ModuleID29RecordEntity.class);
                    ModuleID29RecordEntity.DataBean nData = nEntity.getData();
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_29_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //购房面积
                        if (!TextUtils.isEmpty(nData.getPurchase_area())) {
                            TableRow nTrPurchaseArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_purchase_area);
                            TextView nTvPurchaseArea = (TextView) nTrPurchaseArea.findViewById(R.id.tv_purchase_area);
                            nTvPurchaseArea.setText(nData.getPurchase_area());
                            nTrPurchaseArea.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 30 shows pictures, area, clickable address, nature, house type, total
                // area and price.
                case "30": {
                    ModuleID30RecordEntity nEntity = new Gson().fromJson(pData, ModuleID30RecordEntity.class);
                    ModuleID30RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_30_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //area
                        if (!TextUtils.isEmpty(nData.getArea())) {
                            TableRow nTrArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_area);
                            TextView nTvArea = (TextView) nTrArea.findViewById(R.id.tv_area);
                            nTvArea.setText(nData.getArea());
                            nTrArea.setVisibility(View.VISIBLE);
                        }
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // House address taps go to the map branch.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //房屋nature
                        if (!TextUtils.isEmpty(nData.getNature())) {
                            TableRow nTrNature = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_nature);
                            TextView nTvNature = (TextView) nTrNature.findViewById(R.id.tv_nature);
                            nTvNature.setText(nData.getNature());
                            nTrNature.setVisibility(View.VISIBLE);
                        }
                        //房屋类型
                        if (!TextUtils.isEmpty(nData.getHouse_type())) {
                            TableRow nTrHouseType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_type);
                            TextView nTvHouseType = (TextView) nTrHouseType.findViewById(R.id.tv_house_type);
                            nTvHouseType.setText(nData.getHouse_type());
                            nTrHouseType.setVisibility(View.VISIBLE);
                        }
                        //面积
                        if (!TextUtils.isEmpty(nData.getTotal_area())) {
                            TableRow nTrTotalArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_total_area);
                            TextView nTvTotalArea = (TextView) nTrTotalArea.findViewById(R.id.tv_total_area);
                            nTvTotalArea.setText(nData.getTotal_area());
                            nTrTotalArea.setVisibility(View.VISIBLE);
                        }
                        //价格
                        if (!TextUtils.isEmpty(nData.getAll_money())) {
                            TableRow nTrAllMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_all_money);
                            TextView nTvAllMoney = (TextView) nTrAllMoney.findViewById(R.id.tv_all_money);
                            nTvAllMoney.setText(nData.getAll_money());
                            nTrAllMoney.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 31 is like module 30 but has an original-fittings row instead of house
                // type.
                case "31": {
                    ModuleID31RecordEntity nEntity = new Gson().fromJson(pData, ModuleID31RecordEntity.class);
                    ModuleID31RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_31_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //area
                        if (!TextUtils.isEmpty(nData.getArea())) {
                            TableRow nTrArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_area);
                            TextView nTvArea = (TextView) nTrArea.findViewById(R.id.tv_area);
                            nTvArea.setText(nData.getArea());
                            nTrArea.setVisibility(View.VISIBLE);
                        }
                        //房屋地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // The address TextView is made clickable here, so a tap opens the map.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //原装修情况
                        if (!TextUtils.isEmpty(nData.getOriginal_item())) {
                            TableRow nTrOriginalItem = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_original_item);
                            TextView nTvOriginalItem = (TextView) nTrOriginalItem.findViewById(R.id.tv_original_item);
                            nTvOriginalItem.setText(nData.getOriginal_item());
                            nTrOriginalItem.setVisibility(View.VISIBLE);
                        }
                        //房屋nature
                        if (!TextUtils.isEmpty(nData.getNature())) {
                            TableRow nTrNature = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_nature);
                            TextView nTvNature = (TextView) nTrNature.findViewById(R.id.tv_nature);
                            nTvNature.setText(nData.getNature());
                            nTrNature.setVisibility(View.VISIBLE);
                        }
                        //面积
                        if (!TextUtils.isEmpty(nData.getTotal_area())) {
                            TableRow nTrTotalArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_total_area);
                            TextView nTvTotalArea = (TextView) nTrTotalArea.findViewById(R.id.tv_total_area);
                            nTvTotalArea.setText(nData.getTotal_area());
                            nTrTotalArea.setVisibility(View.VISIBLE);
                        }
                        //价格
                        if (!TextUtils.isEmpty(nData.getAll_money())) {
                            TableRow nTrAllMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_all_money);
                            TextView nTvAllMoney = (TextView) nTrAllMoney.findViewById(R.id.tv_all_money);
                            nTvAllMoney.setText(nData.getAll_money());
                            nTrAllMoney.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 32 shows pictures, area, clickable address, nature, total area and price,
                // without house type or fittings rows.
                case "32": {
                    ModuleID32RecordEntity nEntity = new Gson().fromJson(pData, ModuleID32RecordEntity.class);
                    ModuleID32RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_32_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //area
                        if (!TextUtils.isEmpty(nData.getArea())) {
                            TableRow nTrArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_area);
                            TextView nTvArea = (TextView) nTrArea.findViewById(R.id.tv_area);
                            nTvArea.setText(nData.getArea());
                            nTrArea.setVisibility(View.VISIBLE);
                        }
                        //地址
                        if (!TextUtils.isEmpty(nData.getHouse_address())) {
                            TableRow nTrHouseAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_house_address);
                            TextView nTvHouseAddress = (TextView) nTrHouseAddress.findViewById(R.id.tv_house_address);
                            nTvHouseAddress.setText(nData.getHouse_address());
                            // Address taps open the map through onClick.
                            nTvHouseAddress.setOnClickListener(this);
                            nTrHouseAddress.setVisibility(View.VISIBLE);
                        }
                        //房屋nature
                        if (!TextUtils.isEmpty(nData.getNature())) {
                            TableRow nTrNature = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_nature);
                            TextView nTvNature = (TextView) nTrNature.findViewById(R.id.tv_nature);
                            nTvNature.setText(nData.getNature());
                            nTrNature.setVisibility(View.VISIBLE);
                        }
                        //面积
                        if (!TextUtils.isEmpty(nData.getTotal_area())) {
                            TableRow nTrTotalArea = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_total_area);
                            TextView nTvTotalArea = (TextView) nTrTotalArea.findViewById(R.id.tv_total_area);
                            nTvTotalArea.setText(nData.getTotal_area());
                            nTrTotalArea.setVisibility(View.VISIBLE);
                        }
                        //价格
                        if (!TextUtils.isEmpty(nData.getAll_money())) {
                            TableRow nTrAllMoney = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_all_money);
                            TextView nTvAllMoney = (TextView) nTrAllMoney.findViewById(R.id.tv_all_money);
                            nTvAllMoney.setText(nData.getAll_money());
                            nTrAllMoney.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 36 shows pictures, price, trade type and a clickable trade address,
                // matching module 14's rows from its own stub.
                case "36": {
                    ModuleID36RecordEntity nEntity = new Gson().fromJson(pData, ModuleID36RecordEntity.class);
                    ModuleID36RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_36_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //price
                        if (!TextUtils.isEmpty(nData.getPrice())) {
                            TableRow nTrPrice = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_price);
                            TextView nTvPrice = (TextView) nTrPrice.findViewById(R.id.tv_price);
                            nTvPrice.setText(nData.getPrice());
                            nTrPrice.setVisibility(View.VISIBLE);
                        }
                        //交易类型
                        if (!TextUtils.isEmpty(nData.getTrade_type())) {
                            TableRow nTrTradeType = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_type);
                            TextView nTvTradeType = (TextView) nTrTradeType.findViewById(R.id.tv_trade_type);
                            nTvTradeType.setText(nData.getTrade_type());
                            nTrTradeType.setVisibility(View.VISIBLE);
                        }
                        //交易地点
                        if (!TextUtils.isEmpty(nData.getTrade_address())) {
                            TableRow nTrTradeAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_trade_address);
                            TextView nTvTradeAddress = (TextView) nTrTradeAddress.findViewById(R.id.tv_trade_address);
                            nTvTradeAddress.setText(nData.getTrade_address());
                            // Trade address taps go to the map branch.
                            nTvTradeAddress.setOnClickListener(this);
                            nTrTradeAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 38 shows pictures, service content and a clickable service address, like
                // module 16.
                case "38": {
                    ModuleID38RecordEntity nEntity = new Gson().fromJson(pData, ModuleID38RecordEntity.class);
                    ModuleID38RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    if (mContentView != null && mPrivateFieldTable == null) {
                        ViewStub nPrivateStub = (ViewStub) mContentView.findViewById(R.id.vs_module_38_private_field);
                        mPrivateFieldTable = nPrivateStub.inflate();
                        //服务内容
                        if (!TextUtils.isEmpty(nData.getService_content())) {
                            // The lookup chain is the same as in the other rows, only split over
                            // two lines.
                            TableRow nTrServiceContent = (TableRow) mPrivateFieldTable
                                    .findViewById(R.id.tr_row_service_content);
                            TextView nTvServiceContent = (TextView) nTrServiceContent
                                    .findViewById(R.id.tv_service_content);
                            nTvServiceContent.setText(nData.getService_content());
                            nTrServiceContent.setVisibility(View.VISIBLE);
                        }
                        //服务地点
                        if (!TextUtils.isEmpty(nData.getService_address())) {
                            TableRow nTrServiceAddress = (TableRow) mPrivateFieldTable.findViewById(R.id.tr_row_service_address);
                            TextView nTvServiceAddress = (TextView) nTrServiceAddress.findViewById(R.id.tv_service_address);
                            nTvServiceAddress.setText(nData.getService_address());
                            // Service address taps reach onClick's default branch, which opens the
                            // map.
                            nTvServiceAddress.setOnClickListener(this);
                            nTrServiceAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                // Module 42 binds only pictures, the common table and the bottom bar.
                case "42": {
                    ModuleID42RecordEntity nEntity = new Gson().fromJson(pData, ModuleID42RecordEntity.class);
                    ModuleID42RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    break;
                }
                // Module 44 binds only pictures, the common table and the bottom bar.
                case "44": {
                    ModuleID44RecordEntity nEntity = new Gson().fromJson(pData, ModuleID44RecordEntity.class);
                    ModuleID44RecordEntity.DataBean nData = nEntity.getData();
                    List<String> nPicUrl = nData.getPicurl();
                    if (nPicUrl != null && !nPicUrl.isEmpty()) {
                        bindPic(nPicUrl);
                    }
                    bindPubic(nData);
                    bindBottom(nData.getPub_user_name(),nData.getLive_time());
                    break;
                }
                // An unrecognised module id binds no fields at all, yet the tip block below is
                // still inflated.
                default:
                    break;
            }
            // Runs after every non-empty response, whichever module was matched, and inflates the
            // tip stub that sits below the listing content.
            if (mContentView!=null&&mProtectorTipView==null){
                ViewStub tipStub= (ViewStub) mContentView.findViewById(R.id.vs_protector_tip);
                tipStub.inflate();
            }
        }

    }

    /**
     * Shows the load-failure block with a retry button. The first error inflates the stub and
     * wires the button; later errors, while the same view exists, only make the inflated block
     * visible again. The base handler runs first.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The null check on mLoadFailureView decides between inflating and re-showing. After
        // onDestroyView it is null again, so a new view inflates its own copy.
        if (mContentView != null && mLoadFailureView == null) {
            ViewStub nStub = (ViewStub) mContentView.findViewById(R.id.vs_load_failure);
            mLoadFailureView = nStub.inflate();
            // An anonymous listener so the retry does not go through the fragment's own onClick
            // switch.
            mLoadFailureView.findViewById(R.id.btn_classify_single_record_load_failure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // load() clears the request map and subscribes again. A second failure comes
                    // back into onError and takes the re-show branch.
                    load();
                    // Hides the failure block right away while the retried request is in flight.
                    mLoadFailureView.setVisibility(View.GONE);
                }
            });
        } else if (mLoadFailureView != null) {
            // Re-shows the block that a previous retry hid.
            mLoadFailureView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the picture pager once per view. The URL list goes to ClassifyDetailPicPagerAdapter
     * and the circle indicator follows the pager. A later call while mHasPicView is set is
     * ignored, even with a different list.
     */
    private void bindPic(@NonNull List<String> pUrlList) {
        if (mContentView != null && mHasPicView == null) {
            ViewStub nStub = (ViewStub) mContentView.findViewById(R.id.vs_module_common_has_pic);
            mHasPicView = nStub.inflate();
            ViewPager nViewPager = (ViewPager) mHasPicView.findViewById(R.id.vp_module_common_has_pic_ViewPager);
            CircleIndicator nIndicator = (CircleIndicator) mHasPicView.findViewById(R.id.ci_pic_indicator);
            // The adapter gets this fragment together with the list itself; the list is not copied
            // here.
            nViewPager.setAdapter(new ClassifyDetailPicPagerAdapter(this, pUrlList));
            // The indicator must be attached after the adapter is set, because it reads the
            // pager's adapter to size its dots.
            nIndicator.setViewPager(nViewPager);
        }
    }
    /**
     * Fills the shared contact table and caches the values other actions need: the share payload,
     * the record id, phone, email and parsed coordinates. Everything runs once per view, guarded
     * by mCommonFieldTable. A second response for the same view therefore keeps the first values.
     */
    private void bindPubic(@NonNull ModuleIdCommonDataBean pData) {
        if (mContentView!=null&&mCommonFieldTable==null) {
            //分享信息初始化
            String shareUrl = "http://m.classifieds.example/ClassInfo-classInfoDetail-id-" + pData.getId() + ".html";
            // A new share payload replaces any earlier one, because bindPubic's body runs again
            // for each new view.
            mShareContent=new ShareBean();
            mShareContent.setId(pData.getId());
            mShareContent.setTitle(pData.getTitle());
            mShareContent.setTitleUrl(shareUrl);
            // The share text is the category name from the navigation data. When mNav is null the
            // text is never set.
            if (mNav != null) {
                mShareContent.setText(mNav.getCatName());
            }
            // The launcher icon resource is stored by id. sharePlatform decodes it into a bitmap
            // at share time.
            mShareContent.setImgResId(R.mipmap.ic_launcher);
            mShareContent.setUrl(shareUrl);
            mShareContent.setSite("示例站点");
            mShareContent.setSiteUrl("http://www.classifieds.example");
            // Cached for the collect, collect-check and report actions and for InfoData. The phone
            // is read by the call and SMS actions.
            mId = pData.getId();
            mTelephone = pData.getTelephone();
            mEmail = pData.getEmail();
            // coord_x feeds the latitude and coord_y the longitude. Both arrive as strings.
            String coord_x = pData.getCoord_x();
            String coord_y = pData.getCoord_y();
            if (!TextUtils.isEmpty(coord_x)) {
                // Parsed only when non-empty, for example "31.23" becomes 31.23. A non-numeric
                // string makes Double.valueOf throw NumberFormatException, and an empty one leaves
                // the previous value, 0.0 on first load.
                mInfoLat = Double.valueOf(coord_x);
            }
            if (!TextUtils.isEmpty(coord_y)) {
                // Same rule for the longitude. An empty coord_y leaves mInfoLng unchanged.
                mInfoLng = Double.valueOf(coord_y);
            }
            ViewStub stub = (ViewStub) mContentView.findViewById(R.id.vs_module_common_field);
            // The returned root becomes the guard value for this method and the view that
            // CommonViewHolder binds its rows from.
            mCommonFieldTable = stub.inflate();
            // The holder binds the address, city, country, email, link-man, MSN, QQ and telephone
            // rows and the content WebView from the inflated table.
            CommonViewHolder commonHolder = new CommonViewHolder(mCommonFieldTable);
            // The title lives in the content view itself, not in the common table, so it is looked
            // up from mContentView.
            TextView title= (TextView) mContentView.findViewById(R.id.tv_title);
            title.setText(pData.getTitle());
            //创建时间
            ViewStub vs = (ViewStub) mContentView.findViewById(R.id.vs_time_report);
            // The time bar stub is inflated inside this once-per-view block, so its stub is never
            // looked up a second time for the same view.
            RelativeLayout rl = (RelativeLayout) vs.inflate();
            TextView createTime = (TextView) rl.findViewById(R.id.tv_create_time);
            // create_time must be a numeric string. Long.parseLong throws NumberFormatException on
            // null, empty or non-numeric text. The parsed number goes through DateHelper.timeStamp
            // and dateTimeToStyleStr, and a suffix is appended.
            createTime.setText(DateHelper.dateTimeToStyleStr(
                    DateHelper.timeStamp(Long.parseLong(pData.getCreate_time())))
                    .concat(" 发布"));
            //电话
            if (!TextUtils.isEmpty(pData.getTelephone())) {
                // Each contact row is shown only when its value is non-empty; the others keep
                // their layout visibility.
                commonHolder.mTvTelephone.setText(pData.getTelephone());
                commonHolder.mTrTelephone.setVisibility(View.VISIBLE);
            }
            //邮箱
            if (!TextUtils.isEmpty(pData.getEmail())) {
                commonHolder.mTvEmail.setText(pData.getEmail());
                commonHolder.mTrEmail.setVisibility(View.VISIBLE);
            }
            //qq
            if (!TextUtils.isEmpty(pData.getQq())) {
                commonHolder.mTvQQ.setText(pData.getQq());
                commonHolder.mTrQQ.setVisibility(View.VISIBLE);
            }
            //msn
            if (!TextUtils.isEmpty(pData.getMsn())) {
                commonHolder.mTvMsn.setText(pData.getMsn());
                commonHolder.mTrMsn.setVisibility(View.VISIBLE);
            }
            //联系人
            if (!TextUtils.isEmpty(pData.getLink_man())) {
                commonHolder.mTvLinkMan.setText(pData.getLink_man());
                commonHolder.mTrLinkMan.setVisibility(View.VISIBLE);
            }
            //地址
            if (!TextUtils.isEmpty(pData.getAddress())) {
                commonHolder.mTvAddress.setText(pData.getAddress());
                commonHolder.mTrAddress.setVisibility(View.VISIBLE);
            }
            //国家
            if (!TextUtils.isEmpty(pData.getCountry_name())) {
                commonHolder.mTvCountryName.setText(pData.getCountry_name());
                commonHolder.mTrCountryName.setVisibility(View.VISIBLE);
            }
            //城市
            if (!TextUtils.isEmpty(pData.getCity_name())) {
                commonHolder.mTvCityName.setText(pData.getCity_name());
                commonHolder.mTrCityName.setVisibility(View.VISIBLE);
            }
            //正文内容
            String content = pData.getContent();
            if (!TextUtils.isEmpty(content)) {
                // The HTML body is loaded with a null base URL and UTF-8 encoding. Relative links
                // in the content have no base to resolve against.
                commonHolder.mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);
            }
        }
    }
    /**
     * Writes the publisher name and live time at the bottom. Unlike the stub binders it has no
     * guard, so every response updates these views. Empty values leave the current text in place.
     */
    private void bindBottom(String pubUserName, String liveTime) {
        if (!TextUtils.isEmpty(pubUserName)) {
            mUserName.setText(pubUserName);
        }
        if (!TextUtils.isEmpty(liveTime)) {
            // The live time fills the single slot of classify_single_record_live_time_placeholder,
            // for example "3" in the position the resource defines.
            mLiveTime.setText(String.format(
                    getString(R.string.classify_single_record_live_time_placeholder),
                    liveTime
            ));
        }
    }

    /**
     * Handles every click this fragment registered itself for, sorted by view id. Back goes to the
     * activity, "more" opens the share/collect/report popup, call and SMS use the cached phone,
     * and every other id, which means the address TextViews from onNext, opens the map screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                // Hands back navigation to the hosting activity instead of popping the fragment
                // directly.
                getActivity().onBackPressed();
                break;
            case R.id.btn_more:
                // A new popup is built on every tap of "more", so its click subscriptions are
                // created fresh each time.
                CustomPopWindow.PopupWindowBuilder popWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getActivity());
                // size(-1, -1) passes MATCH_PARENT for both width and height, and the dark
                // background uses alpha 0.7.
                CustomPopWindow popWindow = popWindowBuilder
                        .setView(R.layout.share_collect_reports)
                        .size(-1, -1)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.BottomPopupAnimation)
                        .create();
                // The buttons below are looked up in the popup's own content view, not in the
                // fragment's layout.
                View pop = popWindow.getPopupWindow().getContentView();
                // The popup is anchored under the toolbar bound in onCreateView.
                popWindow.showAsDropDown(mToolbar);
                //朋友圈分享
                RxView.clicks(pop.findViewById(R.id.btn_wechatmoments))
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(n -> sharePlatform(popWindow, WechatMoments.NAME));
                //微信分享
                RxView.clicks(pop.findViewById(R.id.btn_wechat))
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(n -> sharePlatform(popWindow, Wechat.NAME));
                //QQ分享
                RxView.clicks(pop.findViewById(R.id.btn_qq))
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(n -> sharePlatform(popWindow, QQ.NAME));
                //收藏
                final View collect = pop.findViewById(R.id.btn_collect);
                // findViewById on a view returns that view itself when its id matches, so
                // btnCollect is the same view as collect. The selected state set in the check
                // callback below is what collect.isSelected() reads later.
                final ImageButton btnCollect = (ImageButton) collect.findViewById(R.id.btn_collect);
                //检测是否收藏
                if (CheckReadSaveUserInfo.isLogin() && !TextUtils.isEmpty(mId)) {
                    // Shares the request map with load(); clearing it leaves only the "id" entry
                    // for this request.
                    mPostPairs.clear();
                    mPostPairs.put("id", mId);
                    // Runs only for a logged-in user with a loaded record id. Its result sets the
                    // collect button's look before the user taps it.
                    HttpManager.doRequest("ClassifiedInfo", "checkIsCollected", mPostPairs)
                            .compose(bindUntilEvent(FragmentEvent.PAUSE))
                            .subscribe(new SimpleObserver<String>(mToast) {
                                // Success only goes to the base observer; the button is left in
                                // its default state.
                                @Override
                                public void onNext(String pResult) {
                                    super.onNext(pResult);
                                }

                                // This callback marks the collect button as collected. The collect
                                // click handler below then reads that selected state as "already
                                // collected".
                                @Override
                                public void onError(Throwable e) {
                                    //已收藏
                                    if (btnCollect != null) {
                                        // Both the icon and the selected flag change, so the look
                                        // and the state read by the click handler stay in step.
                                        btnCollect.setImageResource(R.drawable.ic_custom_collect_selected);
                                        btnCollect.setSelected(true);
                                    }
                                }
                            });
                }
                // The collect click is mapped to the button's selected state at tap time, so the
                // outcome follows the check callback above.
                RxView.clicks(collect)
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .map(n -> collect.isSelected())
                        .subscribe(flag -> {
                            // The popup closes before any branch runs, so every path below starts
                            // with it dismissed.
                            popWindow.dissmiss();
                            //已经收藏了
                            if (flag) {
                                // Selected means already collected: only a toast is shown and no
                                // request is sent.
                                mToast.showShortToast("请勿重复收藏");
                            } else if(CheckReadSaveUserInfo.isLogin() && !TextUtils.isEmpty(mId)){
                                //未收藏
                                mPostPairs.clear();
                                // The shared request map is refilled with just the record id for
                                // the collect request.
                                mPostPairs.put("id", mId);
                                // Sent only for a logged-in user with a loaded id; other cases go
                                // to the login dialog below.
                                HttpManager.doRequest("ClassifiedInfo", "collectAction", mPostPairs)
                                        .compose(bindUntilEvent(FragmentEvent.PAUSE))
                                        .subscribe(new SimpleObserver<String>(mToast) {
                                            @Override
                                            public void onNext(String pResult) {
                                                // Only success gets a toast here. Errors go to the
                                                // SimpleObserver base behaviour.
                                                mToast.showShortToast("收藏成功");
                                            }
                                        });
                            }else{
                                // A user who is not logged in, or a record with no loaded id, gets
                                // the login prompt. Confirming it opens LoginActivity.
                                LoginDialogUtils.showDialog(getActivity(), new com.quaralin.ybirdsclient.common.ButtonClickCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onSure() {
                                        // Opens the login screen. Cancelling the dialog does
                                        // nothing.
                                        ActivityUtils.skip(
                                                getActivity(),
                                                LoginActivity.class
                                        );
                                    }
                                });
                            }
                        });
                //举报
                RxView.clicks(pop.findViewById(R.id.btn_report))
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(n -> {
                            // Dismisses first, so the popup is gone whether the report screen or
                            // the login dialog comes next.
                            popWindow.dissmiss();
                            // Reporting needs both a login and a loaded record id.
                            if (CheckReadSaveUserInfo.isLogin() && !TextUtils.isEmpty(mId)) {
                                Intent nIntent = new Intent(getActivity(), ComplainActivity.class);
                                // The complaint screen is opened with the "report" action and the
                                // record id under ApiConfig's id key.
                                nIntent.setAction("report");
                                nIntent.putExtra(ApiConfig.mParameter_Id_Key, mId);
                                startActivity(nIntent);
                            }else{
                                // Same login prompt as the collect path. Confirming it opens
                                // LoginActivity.
                                LoginDialogUtils.showDialog(getActivity(), new com.quaralin.ybirdsclient.common.ButtonClickCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onSure() {
                                        ActivityUtils.skip(
                                                getActivity(),
                                                LoginActivity.class
                                        );
                                    }
                                });
                            }
                        });
                //取消
                RxView.clicks(pop.findViewById(R.id.btn_cancel))
                        .throttleFirst(200, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                        .subscribe(n -> popWindow.dissmiss());
                break;
            case R.id.ll_call:
                // Dials the cached phone through PhoneUtils. Before a successful load this is the
                // empty string.
                mPhoneUtils.tel(mTelephone);
                break;
            case R.id.ll_send_message:
                // The phone is passed through RegularUtils.replaceChar before it is used in the
                // SMS URI.
                String phone = RegularUtils.replaceChar(mTelephone);
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // An "smsto:" URI with the number opens a messaging app addressed to that number.
                sendIntent.setData(Uri.parse("smsto:".concat(phone)));
                // The message body starts empty, so the user types the text.
                sendIntent.putExtra("sms_body", "");
                // Checking for a handler first avoids the exception startActivity throws when no
                // app can handle the intent. Without one, a toast is shown.
                if (sendIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(sendIntent);
                } else {
                    mToast.showShortToast("您的设备中没有安装\"短信\"应用！");
                }
                break;
            // Reached by every other registered click, which here means the address TextViews
            // wired in onNext. Any of them opens the map with this record's cached data.
            default:
                // The map screen is started only when Google Play services are present. Otherwise
                // a dialog offers the install guide.
                if (GooglePlayServiceHelper.hasPlayService(getContext())) {
                    ArrayList<InfoData> array = new ArrayList<>();
                    // The record id, category name, module id, parsed coordinates and address flag
                    // are packed into one InfoData. Coordinates missing from the response arrive
                    // as 0.0.
                    array.add(new InfoData(
                            0,
                            0,
                            mId,
                            mCatName,
                            mModuleId,
                            mInfoLat,
                            mInfoLng,
                            0,
                            mHasAddress
                    ));
                    Intent nIntent = new Intent(getActivity(), GoogleMapActivity.class);
                    // The list goes out under the same key this fragment reads its own
                    // NavigationList from.
                    nIntent.putParcelableArrayListExtra("com.velbevel.googlemapparcelable", array);
                    startActivity(nIntent);
                } else {
                    // Shown when Play services are missing. Confirming starts the helper's install
                    // guide, and cancelling does nothing.
                    ExperienceUtils.showDialog(
                            getActivity(),
                            R.string.install_tip_message2,
                            new ButtonClickCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    GooglePlayServiceHelper.startGuide(getActivity());
                                }
                            }
                    );
                }
                break;
        }
    }
    /**
     * Closes the popup and shares the cached listing through ShareSDK. The WeChat friend and
     * moments platforms get a full web-page payload; QQ gets a shortened title and text plus the
     * icon. Before the detail has loaded there is nothing to share, and the user sees a toast
     * instead.
     */
    private void sharePlatform(CustomPopWindow popWindow, String pPlatform) {
        popWindow.dissmiss();
        // mShareContent is only created in bindPubic, so this catches taps made before or without
        // a successful detail load.
        if (mShareContent==null) {
            mToast.showShortToast("信息加载失败，无分享内容");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        // Both WeChat targets share a web page with title, text, bitmap, link and site fields
        // copied from the cached payload.
        if (WechatMoments.NAME.equals(pPlatform) || Wechat.NAME.equals(pPlatform)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareContent.getTitle());
            sp.setTitleUrl(mShareContent.getTitleUrl());
            sp.setText(mShareContent.getText());
            // The stored resource id, the launcher icon, is decoded into a bitmap each time a
            // share starts.
            sp.setImageData(BitmapFactory.decodeResource(getResources(), mShareContent.getImgResId()));
            sp.setUrl(mShareContent.getUrl());
            sp.setSite(mShareContent.getSite());
            sp.setSiteUrl(mShareContent.getSiteUrl());
        } else if (QQ.NAME.equals(pPlatform)) {
            // QQ also uses the web-page type but receives fewer fields than WeChat.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // Titles over 20 characters are cut to their first 20, for example a 25-character
            // title keeps characters 0 to 19. Shorter titles pass through unchanged.
            sp.setTitle(
                    mShareContent.getTitle().length() > 20 ?
                            mShareContent.getTitle().substring(0,20) : mShareContent.getTitle()
            );
            sp.setTitleUrl(mShareContent.getTitleUrl());
            // Text over 30 characters keeps its first 30. The text is the category name set in
            // bindPubic.
            sp.setText(
                    mShareContent.getText().length() > 30 ?
                            mShareContent.getText().substring(0,30) : mShareContent.getText()
            );
            sp.setImageData(BitmapFactory.decodeResource(getResources(), mShareContent.getImgResId()));
        }
        // Any other platform name reaches this point with an empty ShareParams, because neither
        // branch above filled it.
        Platform plat = ShareSDK.getPlatform(pPlatform);
        // Only errors get handling. A missing WeChat client shows a toast, and every error's stack
        // trace is printed.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (throwable instanceof WechatClientNotExistException) {
                    mToast.showShortToast("微信应用不存在");
                }
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts the share asynchronously. The outcome arrives only through the listener set
        // above.
        plat.share(sp);
    }

    /**
     * Holds the rows and text views of the shared contact table. bindPubic shows each row only
     * when its field has a value.
     */
    public static class CommonViewHolder {
        @BindView(R.id.tr_row_address)
        TableRow mTrAddress;
        @BindView(R.id.tr_row_city_name)
        TableRow mTrCityName;
        @BindView(R.id.tr_row_country_name)
        TableRow mTrCountryName;
        @BindView(R.id.tr_row_email)
        TableRow mTrEmail;
        @BindView(R.id.tr_row_link_man)
        TableRow mTrLinkMan;
        @BindView(R.id.tr_row_msn)
        TableRow mTrMsn;
        @BindView(R.id.tr_row_qq)
        TableRow mTrQQ;
        @BindView(R.id.tr_row_telephone)
        TableRow mTrTelephone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_city_name)
        TextView mTvCityName;
        @BindView(R.id.tv_country_name)
        TextView mTvCountryName;
        @BindView(R.id.tv_email)
        TextView mTvEmail;
        @BindView(R.id.tv_link_man)
        TextView mTvLinkMan;
        @BindView(R.id.tv_msn)
        TextView mTvMsn;
        @BindView(R.id.tv_qq)
        TextView mTvQQ;
        @BindView(R.id.tv_telephone)
        TextView mTvTelephone;
        /**
         * Renders the listing's HTML body, loaded in bindPubic with a null base URL.
         */
        @BindView(R.id.wb_content)
        WebView mWebView;

        /**
         * Binds the annotated fields against the inflated common table, so every id must exist in
         * that layout.
         */
        public CommonViewHolder(View pPublicView) {
            ButterKnife.bind(this, pPublicView);
        }
    }
}
