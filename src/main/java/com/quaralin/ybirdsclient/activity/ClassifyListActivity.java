/*
 * Shows the items of one category as a list fragment, with an optional map of those items behind a
 * tab bar. onCreate binds the views, reads the category id, module id, name and address flag in
 * init, marks the list tab and attaches the list fragment. Tab clicks then swap that fragment for
 * a MapFragment built from the list's loaded items that carry coordinates. Both fragments share
 * one container and are found again by tags ending in the category id. The toolbar menu opens
 * search or publishing, and sticky HidenEvent posts slide the tab bar out or in while the activity
 * is resumed.
 */
package com.quaralin.ybirdsclient.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.googlemap.common.ButtonClickCallback;
import com.velbevel.googlemap.common.InfoData;
import com.velbevel.googlemap.common.NavigationList;
import com.velbevel.googlemap.fragment.MapFragment;
import com.velbevel.googlemap.utils.ExperienceUtils;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.velbevel.googlemap.utils.LatLngCorrectUtils;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailOneEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailTwoEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.HidenEvent;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationSearch;
import com.quaralin.ybirdsclient.fragment.ClassifyListFragment;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the toolbar listener itself, so onMenuItemClick below handles the search and publish
 * menu items.
 */
public class ClassifyListActivity extends BaseActivity implements
        Toolbar.OnMenuItemClickListener {

    private static final String TAG = "ClassifyListActivity";

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.tb_classify_toolbar)
    Toolbar mTbToolbar;

    @BindView(R.id.tab_map_layout)
    LinearLayout mTabMapLayout;

    @BindView(R.id.tab_list_layout)
    LinearLayout mTabListLayout;

    @BindView(R.id.tab_map)
    TextView mTabMap;

    @BindView(R.id.tab_list)
    TextView mTabList;

    @BindView(R.id.tab_container)
    LinearLayout mTabContainer;

    /**
     * Intent extras, kept so the same bundle can be handed to the list fragment as its arguments.
     */
    private Bundle mArg;
    private FragmentManager mManager;
    private ClassifyListFragment mListFragment;

    private Unbinder mUnbinder;
    private NavigationList mNav;
    private String mId;
    private String mCatName;
    private ToastUtils mToast;
    /**
     * Decides whether the tab bar is visible and whether the map tab builds any markers.
     */
    private boolean mHasAddress;
    private String mModuleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_list);
        // Binding has to happen before init, which writes to the bound title, toolbar and tab
        // container views.
        mUnbinder = ButterKnife.bind(this);
        init();
        // 默认显示列表风格
        listSelected();
        // 添加默认显示的内容 Fragment
        addDefaultFragment();

    }

    private void init() {
        mArg = getIntent().getExtras();
        // There is no null check here, so the launching intent must carry extras with a
        // NavigationList under this key.
        mNav = mArg.getParcelable("com.velbevel.googlemapparcelable");
        mId = mNav.getId();
        mModuleId = mNav.getModuleId();
        mCatName = mNav.getCatName();
        mHasAddress = mNav.isHasAddress();
        // 设置标题
        mTvTitle.setText(mCatName);
        // 设置顶部Toolbar的菜单项
        mTbToolbar.inflateMenu(R.menu.classify_detail_toolbar_menu);
        // 设置顶部菜单的点击事件
        mTbToolbar.setOnMenuItemClickListener(this);
        mManager = getSupportFragmentManager();
        mToast = new ToastUtils(this);

        // INVISIBLE rather than GONE keeps the bar's space in the layout when the category has no
        // address to map.
        mTabContainer.setVisibility(mHasAddress ? View.VISIBLE : View.INVISIBLE);

    }

    private void addDefaultFragment() {
        // After a configuration change the fragment manager restores the earlier list fragment
        // under the same tag, so it is reused rather than added to the container a second time.
        Fragment restored = mManager.findFragmentByTag(makeTag("list_style"));
        if (restored != null) {
            mListFragment = (ClassifyListFragment) restored;
            return;
        }
        mListFragment = ClassifyListFragment.newInstance(mArg);
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.add(R.id.classify_list_content, mListFragment, makeTag("list_style")).commit();
    }

    private String makeTag(String styleName) {

        // Tags include the category id, e.g. styleName "list_style" with id "12" gives
        // "list_style_12".
        return styleName + "_" + mId;

    }

    @OnClick({R.id.tab_list_layout, R.id.tab_map_layout, R.id.btn_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tab_list_layout:
                listSelected();
                mapNormal();
                showListRemoveMap();
                break;
            case R.id.tab_map_layout:
                // The map needs Google Play services; without them the else branch keeps the list
                // tab and offers a dialog instead.
                boolean hasPlayService = GooglePlayServiceHelper.hasPlayService(this);
                if (hasPlayService) {
                    // 展示地图
                    if (mHasAddress && CommonUtils.hasPic(mModuleId)) {
                        List<?> list = mListFragment.getData(ClassifyDetailTwoEntity.DataBean.ListsBean.class);
                        // An empty list means nothing has loaded yet: a loading toast is shown,
                        // the list tab is reselected, and break leaves the switch without showing
                        // the map.
                        if (list.isEmpty()) {
                            mToast.showShortToast("正在加载数据，稍后再试吧");
                            listSelected();
                            mapNormal();
                            showListRemoveMap();
                            break;
                        }
                        ArrayList<InfoData> datas = new ArrayList<>();
                        ClassifyDetailTwoEntity.DataBean.ListsBean bean;
                        InfoData info;
                        int len = list.size();
                        for (int i = 0; i < len; i++) {
                            bean = (ClassifyDetailTwoEntity.DataBean.ListsBean) list.get(i);
                            // Only items whose coordinates pass hasLatLng become markers, so the
                            // map can get fewer items than the list, or none at all.
                            if (LatLngCorrectUtils.hasLatLng(bean.getCoord_x(), bean.getCoord_y())) {
                                // Coordinates arrive as strings and are parsed with
                                // Double.valueOf; the category's module id and address flag are
                                // copied into every marker.
                                info = new InfoData(0.0, 0.0, bean.getId(), bean.getTitle(), mModuleId, Double.valueOf(bean.getCoord_x()), Double.valueOf(bean.getCoord_y()), bean.getDistance(), mHasAddress);
                                datas.add(info);
                            }

                        }

                        // The tab styles are flipped first, dimming the list and highlighting the
                        // map, and only then is the fragment swapped.
                        listNormal();
                        mapSelected();
                        hideListAddMap(datas);
                    } else {
                        // A category without an address does nothing on a map click, so the
                        // current tab state is left as it was.
                        if (mHasAddress) {
                            List<?> list = mListFragment.getData(ClassifyDetailOneEntity.DataBean.ListsBean.class);
                            if (list.isEmpty()) {
                                mToast.showShortToast("正在加载数据，稍后再试吧");
                                listSelected();
                                mapNormal();
                                showListRemoveMap();
                                break;
                            }
                            ArrayList<InfoData> datas = new ArrayList<>();
                            ClassifyDetailOneEntity.DataBean.ListsBean bean;
                            InfoData info;
                            int len = list.size();
                            for (int i = 0; i < len; i++) {
                                bean = (ClassifyDetailOneEntity.DataBean.ListsBean) list.get(i);
                                if (LatLngCorrectUtils.hasLatLng(bean.getCoord_x(), bean.getCoord_y())) {
                                    info = new InfoData(0.0, 0.0, bean.getId(), bean.getTitle(), mModuleId, Double.valueOf(bean.getCoord_x()), Double.valueOf(bean.getCoord_y()), bean.getDistance(), mHasAddress);
                                    datas.add(info);
                                }

                            }

                            listNormal();
                            mapSelected();
                            hideListAddMap(datas);
                        }
                    }
                } else {
                    // 展示对话框，提示安装Google服务
                    ExperienceUtils.showDialog(this, R.string.install_tip_message2, new ButtonClickCallback() {
                        @Override
                        public void onCancel() {
                            listSelected();
                            mapNormal();
                            showListRemoveMap();
                        }

                        @Override
                        public void onSure() {
                            listSelected();
                            mapNormal();
                            showListRemoveMap();
                            // 打开Google服务下载市场
                            GooglePlayServiceHelper.startGuide(ClassifyListActivity.this);
                        }
                    });
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 选中 List 的情形
     */
    private void listSelected() {
        mTabList.setTextColor(Color.parseColor("#4A924F"));
        mTabList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_64_selected, 0, 0, 0);
    }

    /**
     * 未选中 List 的情形
     */
    private void listNormal() {
        mTabList.setTextColor(Color.parseColor("#535353"));
        mTabList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_64_normal, 0, 0, 0);
    }

    /**
     * 选中地图的情形
     */
    private void mapSelected() {
        mTabMap.setTextColor(Color.parseColor("#4A924F"));
        mTabMap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_64_selected, 0, 0, 0);
    }

    /**
     * Grey text and the normal icon mark the map tab as not selected, matching listNormal.
     */
    private void mapNormal() {
        mTabMap.setTextColor(Color.parseColor("#535353"));
        mTabMap.setCompoundDrawablesWithIntrinsicBounds(R.drawable.map_64_normal, 0, 0, 0);
    }

    private void showListRemoveMap() {
        FragmentTransaction transaction = mManager.beginTransaction();

        // The map fragment is removed rather than hidden, so its markers are dropped and rebuilt
        // from the list's current data on the next map click.
        Fragment mapFragment = mManager.findFragmentByTag(makeTag("map_style"));
        if (mapFragment != null) {
            transaction.remove(mapFragment);
        }
        // 移除了Map风格，还需要显示 List的风格
        if (mListFragment.isHidden()) {
            transaction.show(mListFragment);
        }

        // commitAllowingStateLoss lets this run from the dialog callbacks even after state has
        // been saved, at the cost of losing the change if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideListAddMap(ArrayList<InfoData> datas) {
        FragmentTransaction transaction = mManager.beginTransaction();

        Bundle args = new Bundle();
        // The markers travel under the same key that carried the NavigationList into this
        // activity.
        args.putParcelableArrayList("com.velbevel.googlemapparcelable", datas);

        Fragment oldMap = mManager.findFragmentByTag(makeTag("map_style"));
        if (oldMap != null) {
            transaction.remove(oldMap);
        }
        MapFragment mapFragment = MapFragment.newInstance(args);
        // The list is hidden rather than removed, so its loaded data and scroll position survive
        // the switch to the map. Each call replaces any earlier map fragment under the same tag.
        transaction.hide(mListFragment)
                .add(R.id.classify_list_content, mapFragment, makeTag("map_style"))
                .commit();
    }

    /**
     * 顶部Toolbar 的点击事件
     *
     * @param item 被点中的item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, handled or not, so each click counts as consumed.
        switch (item.getItemId()) {

            case R.id.menu_search:
                // 跳转到搜索页面
                NavigationSearch nav = new NavigationSearch("0", mId, mCatName);
                Intent search = new Intent(this, SearchActivity.class);
                search.putExtra(AppCommonValue.PARCELABLE_KEY, nav);
                startActivity(search);
                // Finishing here removes this screen, so going back from search does not return to
                // it.
                finish();
                break;
            case R.id.menu_publish:
                // A guest gets a login dialog in which cancel does nothing and confirm opens
                // LoginActivity, with CLEAR_TOP and SINGLE_TOP reusing an instance already in the
                // stack.
                if (!CheckReadSaveUserInfo.isLogin()) {
                    // 弹出登录的对话框
                    LoginDialogUtils.showDialog(this, new com.quaralin.ybirdsclient.common.ButtonClickCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent signUp = new Intent(ClassifyListActivity.this, LoginActivity.class);
                            signUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(signUp);
                        }
                    });
                } else {
                    // 跳转到发布
                    ClassifyBean bean = new ClassifyBean(mId, "", mModuleId, mCatName);
                    Intent tent = new Intent(this, PublishEditInfoActivity.class);
                    tent.putExtra(AppCommonValue.BEHAVIOR_KEY, "add");
                    tent.putExtra(ApiConfig.mParameter_Two_Level_Cat_Name_Key, mCatName);
                    tent.putExtra(AppCommonValue.PARCELABLE_KEY, bean);
                    startActivity(tent);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed; as the subscriber is sticky, the last event posted while
        // paused is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references once the activity is destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void hideTabBar(HidenEvent event) {
        // Skips the animation if the bound view is no longer available.
        if (mTabContainer != null) {
            final int height = mTabContainer.getHeight();
            // 判断当前 Tab 的状态
            if (!event.isFlat() && mTabContainer.getVisibility() == View.VISIBLE) {
                ObjectAnimator animTrans = ObjectAnimator.ofFloat(mTabContainer, "translationY", mTabContainer.getBottom(), height);
                ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mTabContainer, "alpha", 1.0f, 0.0f);

                AnimatorSet animSet = new AnimatorSet();
                animSet.play(animTrans).with(animAlpha);
                animSet.setInterpolator(new DecelerateInterpolator());
                animSet.setDuration(200);

                animSet.start();
            } else {
                // A flat event slides the bar from -height to 0 and fades it in whatever its
                // visibility, e.g. height 120 goes from -120 to 0; an INVISIBLE bar stays
                // invisible, since only translation and alpha change.
                if (event.isFlat()) {
                    ObjectAnimator animTrans = ObjectAnimator.ofFloat(mTabContainer, "translationY", -height, 0);
                    ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mTabContainer, "alpha", 0.0f, 1.0f);

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.play(animTrans).with(animAlpha);
                    animSet.setInterpolator(new DecelerateInterpolator());
                    animSet.setDuration(200);

                    animSet.start();
                }

            }
        }

        // Removing the handled sticky event stops it from being replayed when onResume registers
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }




}
