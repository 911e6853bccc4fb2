/*
 * Shows one paged list of the member's collected or own posts, either classify entries or
 * community posts, chosen once in onCreate from the arguments. init picks the API method, the type
 * parameter and one CollPostProvider registered on a MultiTypeAdapter, and that adapter then feeds
 * the RecyclerView set up in onViewCreated. Becoming visible posts this Runnable, which runs
 * pullDownLoad; buildBody fills mPostPairs, load sends the request, and results arrive in onNext
 * with paging tracked in mPageState. The edit/done menu item sets mFlag and the provider's
 * open-menu mode, in which clicks stop opening details and deletes go through deleteRequest.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velbevel.googlemap.common.NavigationList;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyDetailActivity;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.adapter.CollPostProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollPostClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollPostCommunityEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.view.ListViewDecoration;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.functions.Action0;

/**
 * 我的帖子(我的帖子, 我的收藏列表), 首次进入时先反馈UI,然后再请求网络数据
 */
public class CollPostFragment extends RxBaseLoadFragment<ResultDataInnerArray> implements RecyclerItemSupport.OnItemClickListener,
        RecyclerItemSupport.OnItemDeleteListener, Runnable {
    private static final String TAG = "CollPostFragment";
    /**
     * Holds the ButterKnife binding made in onCreateView; its unbind clears mContent and mRefresh.
     */
    public Unbinder mBinder;
    private String mCountryId;
    /**
     * mType is the request key for the type value and mTypeValue its value from the arguments;
     * both go with every list and delete request.
     */
    private String mType;
    /**
     * Holds the collect or post label and selects both the delete API method and the empty-list
     * message.
     */
    private String mAction;
    private String mMethod;
    private String mTypeValue;
    /**
     * 请求到的数据类型,标记
     */
    private Class<? extends ResultDataInnerArray> mTargetClass;
    /**
     * True while the menu item shows done; in that mode item clicks open nothing.
     */
    private boolean mFlag;

    /**
     * init creates only the list that matches the type value and leaves the other null, and the
     * click, delete and menu handlers use that null check to tell which mode is active.
     */
    private List<CollPostClassifyEntity.ListBean> mClassifyItems;
    private List<CollPostCommunityEntity.ListBean> mCommunityItems;

    private MultiTypeAdapter mAdapter;
    private CollPostProvider mClassifyProvider;
    private CollPostProvider mCommunityProvider;
    /**
     * Passed to the provider through setFlag: true for collections, false for own posts.
     */
    private boolean mIsColl;
    private boolean mIsPause;

    @BindView(R.id.layout_refresh)
    SwipyRefreshLayout mRefresh;
    @BindView(R.id.layout_content)
    RecyclerView mContent;

    /**
     * 提供参数
     */
    public static CollPostFragment newInstance(Bundle args) {
        CollPostFragment fragment = new CollPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        setHasOptionsMenu(true);
        // Arguments win over saved state; init must run here, before onViewCreated, because it
        // builds the mAdapter that the RecyclerView is given.
        init(getArguments() != null ? getArguments() : state);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final MenuItem item = menu.findItem(R.id.menu_operate);
        // When the menu is rebuilt while edit mode is still on, the title would read edit again,
        // so it is set back to done to match mFlag.
        if ("编辑".equals(item.getTitle()) && mFlag) {
            item.setTitle("完成");// 处理中途("编辑"-->rotate-->)"完成"的处理
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_operate) {
            // The title itself is the state: edit switches to done and opens the provider's menu,
            // and done switches back and closes it.
            if ("编辑".equals(item.getTitle())) {
                changeMenu(item, "完成", true);
            } else if ("完成".equals(item.getTitle())) {
                changeMenu(item, "编辑", false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void changeMenu(MenuItem item, String title, boolean open) {
        item.setTitle(title);
        // init creates one provider per type value, so the else branch covers the community case;
        // notifyDataSetChanged rebinds every row so the new open state shows.
        if (mClassifyProvider != null) {
            mClassifyProvider.setOpenMenu(open);
            mAdapter.notifyDataSetChanged();
        } else if (mCommunityProvider != null) {
            mCommunityProvider.setOpenMenu(open);
            mAdapter.notifyDataSetChanged();
        }
        mFlag = open;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        View contentView = inflater.inflate(R.layout.collection_post_page, container, false);
        mBinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // End position of the refresh spinner is 50 dp in pixels; at density 2.0 that is 100 px,
        // and the cast drops any fraction.
        mRefresh.setProgressViewEndTarget(false, (int) (50 * getResources().getDisplayMetrics().density));
        mRefresh.setOnRefreshListener(this);

        mContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContent.setItemAnimator(new DefaultItemAnimator());
        mContent.addItemDecoration(new ListViewDecoration());
        mContent.setAdapter(mAdapter);

        // Only item clicks are registered here, and they go to onItemClicked.
        RecyclerItemSupport.addTo(mContent).setItemClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending delayed load so it cannot start after the pause; requests already
        // running end through bindUntilEvent(PAUSE) in load.
        mHandler.removeCallbacks(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, a fresh pull-down load runs 300 ms later through
            // run(); onPause cancels it if it has not run yet.
            mHandler.postDelayed(this, 300);
        }
    }

    private void init(Bundle state) {
        mCountryId = state.getString(ApiConfig.mParameter_CountryId_Key);
        /**
         * 通过判断Argument中的数据类型标识来决定执行策略
         */
        String collType = state.getString("我的收藏", "");
        // Both keys default to empty; if both are set, the post block runs second and overwrites
        // the collect settings.
        String postType = state.getString("我的帖子", "");
        // 提供请求参数与请求方法
        if (!TextUtils.isEmpty(collType)) {
            mAction = "我的收藏";
            mMethod = ApiConfig.mMethod_MyCollectionList;
            mType = ApiConfig.mParameter_CollectType_Key;
            mTypeValue = collType;
            mIsColl = true;
        }
        if (!TextUtils.isEmpty(postType)) {
            mAction = "我的帖子";
            mMethod = ApiConfig.mMethod_MyPostList;
            mType = ApiConfig.mParameter_PostType_Key;
            mTypeValue = postType;
            mIsColl = false;
        }
        // Type value 0 sets up classify entries and 1 community posts; each case creates only its
        // own list, provider and adapter, with the edit menu closed.
        switch (mTypeValue) {
            case "0":// 我的收藏, 收藏的旅宿
                mClassifyItems = new ArrayList<>();
                mTargetClass = CollPostClassifyEntity.class;
                mClassifyProvider = new CollPostProvider<CollPostClassifyEntity.ListBean>(CollPostFragment.this);
                mClassifyProvider.setOpenMenu(false);
                mClassifyProvider.setFlag(mIsColl);
                mAdapter = new MultiTypeAdapter(mClassifyItems);
                mAdapter.register(CollPostClassifyEntity.ListBean.class, mClassifyProvider);
                break;
            case "1":// 我的收藏, 收藏的帖子
                mCommunityItems = new ArrayList<>();
                mTargetClass = CollPostCommunityEntity.class;
                mCommunityProvider = new CollPostProvider<CollPostCommunityEntity.ListBean>(CollPostFragment.this);
                mCommunityProvider.setOpenMenu(false);
                mCommunityProvider.setFlag(mIsColl);
                mAdapter = new MultiTypeAdapter(mCommunityItems);
                mAdapter.register(CollPostCommunityEntity.ListBean.class, mCommunityProvider);
                break;
        }
    }

    /**
     * 构建请求信息
     */
    private void buildBody() {
        // Cleared first because deleteRequest reuses the same map with other keys.
        mPostPairs.clear();

        mPostPairs.put("countryId", mCountryId);
        mPostPairs.put(mType, mTypeValue);
        // Asks for the page after the last one loaded: with currPage 2 the page sent is 3. rows is
        // the page size from mPageState.
        mPostPairs.put("page", String.valueOf((mPageState.getCurrPage() + 1)));
        mPostPairs.put("rows", String.valueOf((mPageState.getPageNumber())));
    }

    /**
     * 开始请求
     */
    private void load() {
        // Sends to the Member module with the chosen method and parses into mTargetClass.
        // doOnSubscribe(this) runs call() to show the spinner, the subscription ends on PAUSE, and
        // results reach this fragment's onNext and onCompleted.
        HttpManager.doRequest("Member", mMethod, mPostPairs, mTargetClass)
                .doOnSubscribe(this)
                .compose(this.<ResultDataInnerArray>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this);
    }

    /**
     * doOnSubscribe
     */
    @Override
    public void call() {
        turnOnSwipeRefresh(mRefresh);
    }

    @Override
    public void run() {
        // Posted from setUserVisibleHint after a delay, and it always reloads from the first page.
        pullDownLoad();
    }

    @Override
    protected void pullDownLoad() {
        // Paging is reset before the state is set, so buildBody asks for the page after the reset
        // one and onNext replaces the list instead of appending.
        mPageState.clear();
        mPageState.setCurrState("pull_down");

        buildBody();
        load();
    }

    @Override
    protected void pullUpLoad() {
        // There are three cases. If more pages remain, the next one is fetched and appended. If
        // nothing has loaded yet, a pull-down load runs instead. Otherwise a no-more-data toast
        // shows and the spinner is stopped here, because no request will complete.
        if (mPageState.isMore()) {
            mPageState.setCurrState("pull_up");

            buildBody();
            load();
        } else if (mPageState.isNeedInitLoad()) {
            pullDownLoad();
        } else {
            mToast.showShortToast("没有更多数据");
            turnOffSwipeRefresh(mRefresh);
        }
    }

    @Override
    public void onNext(ResultDataInnerArray result) {
        if (result != null && result instanceof CollPostClassifyEntity) {
            ResultDataInnerArray.DataBean<CollPostClassifyEntity.ListBean> data = ((CollPostClassifyEntity) result).getData();
            List<CollPostClassifyEntity.ListBean> lists = data.getLists();
            if (!lists.isEmpty()) {
                // Only a pull-down replaces the list and takes the total row count, parsed from a
                // numeric string, for paging; a pull-up appends.
                if ("pull_down".equals(mPageState.getCurrState())) {
                    mClassifyItems.clear();
                    mAdapter.notifyDataSetChanged();

                    setPageInfo(Integer.valueOf(data.getTotalRows()));
                }
                // A page counts as loaded only when it held rows, so the next buildBody asks for
                // the page after it.
                mPageState.setCurrPage(mPageState.getCurrPage() + 1);
                mClassifyItems.addAll(lists);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page on either pull clears the list and shows the empty tip, and
                // currPage is left unchanged.
                mClassifyItems.clear();
                mAdapter.notifyDataSetChanged();
                emptyTip();
            }
        } else if (result != null && result instanceof CollPostCommunityEntity) {
            // Handled the same way as the classify branch, but for community posts.
            ResultDataInnerArray.DataBean<CollPostCommunityEntity.ListBean> data = ((CollPostCommunityEntity) result).getData();
            List<CollPostCommunityEntity.ListBean> lists = data.getLists();
            if (!lists.isEmpty()) {
                if ("pull_down".equals(mPageState.getCurrState())) {
                    mCommunityItems.clear();
                    mAdapter.notifyDataSetChanged();

                    setPageInfo(Integer.valueOf(data.getTotalRows()));
                }
                mPageState.setCurrPage(mPageState.getCurrPage() + 1);
                mCommunityItems.addAll(lists);
                mAdapter.notifyDataSetChanged();
            } else {
                mCommunityItems.clear();
                mAdapter.notifyDataSetChanged();
                emptyTip();
            }
        }
    }

    @Override
    public void onCompleted() {
        // Stops the spinner that call() showed once the request finishes.
        turnOffSwipeRefresh(mRefresh);
    }

    private void emptyTip() {
        // The message depends on whether this page lists collections or own posts.
        showTip("我的收藏".equals(mAction) ? "没有收藏过此国家信息" : "没有此国家帖子信息");
    }

    @Override
    public void onItemClicked(RecyclerView rv, int position, View v) {
        // The non-null list tells which type this page shows, and position indexes that list
        // directly; in edit mode a click does nothing here.
        if (mClassifyItems != null) {
            CollPostClassifyEntity.ListBean bean = mClassifyItems.get(position);
            if (!mFlag) {
                Intent classify = new Intent(getActivity(), ClassifyDetailActivity.class);
                // The detail page gets the id, module id and category name, plus whether that
                // module has an address.
                NavigationList list = new NavigationList(bean.getId(), bean.getModule_id(), bean.getCat_name(),
                        CommonUtils.hasAddress(bean.getModule_id()));
                classify.putExtra("com.velbevel.googlemapparcelable", list);
                startActivity(classify);
            }
        } else if (mCommunityItems != null) {
            CollPostCommunityEntity.ListBean bean = mCommunityItems.get(position);
            if (!mFlag) {
                NavigationCommunity nav = new NavigationCommunity(bean.getId(), bean.getTitle());
                Intent display = new Intent(getActivity(), CommunityDetailActivity.class);
                display.putExtra(AppCommonValue.PARCELABLE_KEY, nav);
                startActivity(display);
            }
        }
    }

    @Override
    public boolean onItemDelete(View v, int position) {
        // Returns true at once; the row is removed only after the server confirms the delete in
        // deleteRequest.
        if (mClassifyItems != null) {
            CollPostClassifyEntity.ListBean bean = mClassifyItems.get(position);
            deleteRequest(bean.getId(), position);
        } else if (mCommunityItems != null) {
            CollPostCommunityEntity.ListBean bean = mCommunityItems.get(position);
            deleteRequest(bean.getId(), position);
        }
        return true;
    }

    /**
     * 由于收藏与帖子的操作逻辑有区别,此处分别进行依赖设置
     */
    private void deleteRequest(String id, final int adapterPosition) {
        String method = "";
        // Collect and post modes call different delete methods; the id goes under the ids[] key
        // along with the type pair.
        switch (mAction) {
            case "我的收藏":
                method = ApiConfig.mMethod_DeleteCollectAction;
                break;
            case "我的帖子":
                method = ApiConfig.mMethod_DeletePostAction;
                break;
        }
        // Clearing drops the paging keys, and the next load rebuilds them in buildBody.
        mPostPairs.clear();
        mPostPairs.put("ids[]", id);
        mPostPairs.put(mType, mTypeValue);

        HttpManager.doRequest("Member", method, mPostPairs)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showLoadDialog(R.string.app_deleting_tip);
                    }
                })
                .compose(this.<String>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new SimpleObserver<String>(mToast) {
                    @Override
                    public void onNext(String s) {
                        // Removes by the position captured when the delete was requested, then
                        // rebuilds the whole list.
                        if (mClassifyItems != null) {
                            mClassifyItems.remove(adapterPosition);
                            mAdapter.notifyDataSetChanged();
                        } else if (mCommunityItems != null) {
                            mCommunityItems.remove(adapterPosition);
                            mAdapter.notifyDataSetChanged();
                        }
                        showTip("删除成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mToast.showShortToast("删除失败");
                        dismissDialog();
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closes on completion or on error; onNext leaves it open.
                        dismissDialog();
                    }
                });
    }
}
