/*
 * Shows the signed-in user's avatar and nickname, or a login prompt, and sends taps on the profile
 * menu to other screens. init reads two JSON profiles cached through SPUtils. The short one
 * decides whether a user is signed in and supplies the avatar URL and nickname; the full one
 * supplies the gender that picks the fallback avatar. When only the short profile is cached, a
 * request runs, and onNext stores the reply as the full profile and calls init again. A sticky
 * EventBus SignUpEvent also reruns init; the registration spans onCreate to onDestroy, while the
 * view bindings span onCreateView to onDestroyView.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.AboutActivity;
import com.quaralin.ybirdsclient.activity.CollectionPostActivity;
import com.quaralin.ybirdsclient.activity.ComplainActivity;
import com.quaralin.ybirdsclient.activity.HelpActivity;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PersonalInfoActivity;
import com.quaralin.ybirdsclient.activity.SettingActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.UserDigestEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.UserFullEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.SignUpEvent;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexMyFragment extends RxBaseFragment<String> {

    private static final String TAG = "IndexMyFragment";

    @BindView(R.id.img_avatar) ShapedImageView mImgAvatar;
    @BindView(R.id.layout_about) RelativeLayout mAbout;
    @BindView(R.id.layout_help) RelativeLayout mHelp;
    @BindView(R.id.layout_remark) RelativeLayout mRemark;
    @BindView(R.id.layout_setting) RelativeLayout mSetting;
    @BindView(R.id.btn_enter) public ImageButton mEnter;
    @BindView(R.id.tv_nick_name) TextView mNickName;
    @BindView(R.id.tv_login) TextView mLogin;
    @BindView(R.id.tv_post_community) TextView mPostCommunity;
    @BindView(R.id.tv_post_classify) TextView mPostClassify;
    @BindView(R.id.tv_favorite_community) TextView mFavoriteCommunity;
    @BindView(R.id.tv_favorite_classify) TextView mFavoriteClassify;

    public Unbinder mUnBinder;

    /**
     * Raw JSON read from SPUtils on each init; an empty mDigest means no user is signed in.
     */
    private String mFull;
    private String mDigest;

    /**
     * These are parsed again from mFull and mDigest on each init; only the full profile's gender
     * and the short profile's avatar and nickname are read from them.
     */
    private UserFullEntity mFullEntity;
    private UserFullEntity.Profile mFullProfile;

    private UserDigestEntity mDigestEntity;
    private UserDigestEntity.Profile mDigestProfile;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads it.
     */
    public static IndexMyFragment newInstance() {
        Bundle args = new Bundle();
        IndexMyFragment fragment = new IndexMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so with retain instance set the
        // subscription outlives view recreation. A sticky SignUpEvent posted earlier is delivered
        // at this call, and init's getView check keeps it from touching views that are not yet
        // bound.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.index_my_container, container, false);
        // Kept so onDestroyView can release the bound views; the @BindView fields are only valid
        // between this call and that release.
        mUnBinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the bound views, so it runs only after onCreateView has bound them; each new
        // view gets the cached profile state applied again.
        init();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the instance retained across configuration changes, onCreate and onDestroy, and
        // with them the EventBus registration, are not repeated on rotation, while the view
        // callbacks are.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate and ends event delivery to this instance.
        EventBus.getDefault().unregister(this);
    }


    /*
     * 初始化界面
     * */
    private void init() {
        // Returns before reading any state when no view exists, as when a sticky SignUpEvent is
        // delivered from onCreate.
        if (getView() == null) {
            return;
        }
        // A non-empty short profile means signed in; an empty or missing one selects the
        // login-prompt branch below.
        mDigest = SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, "");
        if (!TextUtils.isEmpty(mDigest)) {
            ensureSet();
            mDigestEntity = mGson.fromJson(mDigest, UserDigestEntity.class);
            mDigestProfile = mDigestEntity.getData();
            // The fallback avatar serves as both the placeholder and the error image; it is
            // replaced by a gender-specific one only when the full profile is cached.
            int place = R.drawable.personal_info_default_avatar;
            mFull = SPUtils.getString(ApiConfig.mParameter_User_Profile_Full_Key, "");
            // Example: on first sign-in mFull is empty, so the request below runs and the generic
            // avatar is shown; when onNext stores the reply and calls init again, mFull is
            // non-empty and a gender of 男 switches to the male default.
            if (!TextUtils.isEmpty(mFull)) {
                mFullEntity = mGson.fromJson(mFull, UserFullEntity.class);
                mFullProfile = mFullEntity.getData();
                // A null gender is switched as an empty string and keeps the fallback avatar.
                switch (mFullProfile.getGender() == null ? "" : mFullProfile.getGender()) {
                    case "男":
                        place = R.mipmap.index_my_header_default_male;
                        break;
                    case "女":
                        place = R.mipmap.index_my_header_default_female;
                        break;
                }
            } else {
                // Unsubscribed when the fragment pauses, so a reply arriving after onPause is
                // dropped and the full profile stays uncached until a later init issues the
                // request again.
                HttpManager.doRequest("Member", "getPerInfo")
                        .compose(bindUntilEvent(FragmentEvent.PAUSE))
                        .subscribe(this);
            }
            // Skips Glide's memory cache and keeps only the source data on disk, so each load
            // decodes again from disk or network; the placeholder and error image both use the
            // fallback chosen above.
            Glide.with(this)
                    .load(mDigestProfile.getAvatar())
                    .asBitmap()
                    .atMost()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(place)
                    .error(place)
                    .into(mImgAvatar);
            mNickName.setText(mDigestProfile.getNickname());
        } else {
            // Signed-out state, the opposite of ensureSet: it hides the enter button and nickname
            // and shows the login text.
            mEnter.setVisibility(View.GONE);
            mNickName.setVisibility(View.GONE);
            mLogin.setVisibility(View.VISIBLE);
        }
    }


    /*
    * 用户已登录的状态
    * */
    private void ensureSet() {
        mEnter.setVisibility(View.VISIBLE);
        mNickName.setVisibility(View.VISIBLE);
        mLogin.setVisibility(View.GONE);
    }

    /*
     * 异步任务执行点
     * */
    @Override
    public void onNext(String s) {
        // An empty reply is ignored. A non-empty one is stored under the full-profile key before
        // init reruns, so init's mFull check now passes and no second request is made.
        if (!TextUtils.isEmpty(s)) {
            SPUtils.put(ApiConfig.mParameter_User_Profile_Full_Key, s);
            init();
        }
    }


    /*
     * 注册事件处理函数
     * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignUpEvent(SignUpEvent SignUpEvent) {
        // Null events and events without an action return here and are not removed from the sticky
        // store.
        if (SignUpEvent == null || TextUtils.isEmpty(SignUpEvent.mAction)) {
            return;
        }
        // Each of the three known actions reruns init, which reloads both cached profiles; any
        // other action skips init but is still removed below.
        switch (SignUpEvent.mAction) {
            case "click_sign_up":
                init();
                break;
            case "user_avatar_refresh":
                init();
                break;
            case "obtain_update":
                init();
                break;
        }
        // Removing the sticky event after handling it stops EventBus from delivering it again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(SignUpEvent);


    }


    /*
     * 点击事件
     * */
    @OnClick({R.id.img_avatar, R.id.layout_about, R.id.layout_help, R.id.layout_remark, R.id.layout_setting,
            R.id.tv_favorite_community, R.id.tv_favorite_classify, R.id.btn_enter, R.id.tv_login, R.id.tv_post_community,
            R.id.tv_post_classify})
    public void onClick(View view) {
        Intent intent;
        // Login state is read once per tap. The avatar, enter, remark, setting, post and favorite
        // entries require it, while about, help and login open without it.
        boolean state = CheckReadSaveUserInfo.isLogin();
        switch (view.getId()) {
            // The avatar and the enter button share one branch, which opens the personal info
            // screen.
            case R.id.img_avatar:
            case R.id.btn_enter:
                if (state) {
                    ActivityUtils.skip(getActivity(), PersonalInfoActivity.class);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;
            case R.id.layout_about:
                ActivityUtils.skip(getActivity(), AboutActivity.class);
                break;
            case R.id.layout_remark:
                if (state) {
                    intent = new Intent(getActivity(), ComplainActivity.class);
                    // ComplainActivity is opened with the intent action set to "remark".
                    intent.setAction("remark");
                    startActivity(intent);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;

            case R.id.layout_help:
                ActivityUtils.skip(getActivity(), HelpActivity.class);
                break;

            case R.id.layout_setting:
                if (state) {
                    ActivityUtils.skip(getActivity(), SettingActivity.class);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;

            case R.id.tv_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_post_community:
                if (state) {
                    // The same string serves as the intent action and as the extra key; the
                    // community entry passes "1" and the classify entry below passes "0" to
                    // CollectionPostActivity.
                    intent = new Intent("我的帖子");
                    intent.setClass(getActivity(), CollectionPostActivity.class);
                    intent.putExtra("我的帖子", "1");
                    startActivity(intent);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;

            case R.id.tv_post_classify:
                if (state) {
                    intent = new Intent("我的帖子");
                    intent.setClass(getActivity(), CollectionPostActivity.class);
                    intent.putExtra("我的帖子", "0");
                    startActivity(intent);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;
            case R.id.tv_favorite_community:
                if (state) {
                    // Same scheme as the post entries with a second string: "1" from the community
                    // favorites entry and "0" from the classify favorites entry.
                    intent = new Intent("我的收藏");
                    intent.setClass(getActivity(), CollectionPostActivity.class);
                    intent.putExtra("我的收藏", "1");
                    startActivity(intent);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;

            case R.id.tv_favorite_classify:
                if (state) {
                    intent = new Intent("我的收藏");
                    intent.setClass(getActivity(), CollectionPostActivity.class);
                    intent.putExtra("我的收藏", "0");
                    startActivity(intent);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;
        }
    }


}
