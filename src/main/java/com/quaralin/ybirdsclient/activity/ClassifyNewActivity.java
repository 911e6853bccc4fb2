/*
 * Shows a paged list of the newest posts for the type taken from the "father" menu. A swipe at the
 * top clears the PageState and fetches again, a swipe at the bottom fetches the next page if
 * PageState reports more; both go through load, which posts type, page and rows to
 * ClassifiedInfo/getCtdDataList. The activity is also the Rx subscriber: call marks the request
 * started, onNext replaces or appends the items and updates paging, and onCompleted or onError
 * stop the spinner and clear mIsLoading. Tapping an item opens ClassifyDetailActivity; a phone
 * number tapped in a one-picture row goes to PhoneUtils.tel.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyNewNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyNewOnePicProvider;
import com.quaralin.ybirdsclient.common.PageState;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyNewOtherListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.PhoneUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.velbevel.googlemap.common.NavigationList;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.FlatTypeClassAdapter;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 最新分类信息: the newest posts of every category, paged by pulling down and up. The menu passed
 * as "father" gives the title and the list type ("new").
 */
public class ClassifyNewActivity extends RxBaseActivity<ClassifyNewOtherListEntity> implements View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener, RecyclerItemSupport.OnItemClickListener, TelephoneItemClickListener {
    private static final String TAG = "ClassifyNewActivity";

    private SwipyRefreshLayout mRefresh;
    private MultiTypeAdapter mAdapter;
    private List<ClassifyNewOtherListEntity.ListBean> mItems;
    private PageState mPageState = new PageState();
    private PhoneUtils mPhoneUtil;
    private String mType;
    /**
     * True from subscription until onCompleted or onError; onRefresh ignores swipes while it is
     * set, so a second swipe cannot start an overlapping request.
     */
    private boolean mIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_new);
        ClassifyMenuEntity.FirstLevelMenu nFather = getIntent().getParcelableExtra("father");
        mType = nFather.getType();
        ((TextView) findViewById(R.id.tv_top_title)).setText(nFather.getCat_name());
        findViewById(R.id.btn_back).setOnClickListener(this);
        mPhoneUtil = new PhoneUtils(this, mToast);
        mItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type0.class, new ClassifyNewNoPicProvider(this));
        // The one-picture provider also gets this activity as its TelephoneItemClickListener,
        // which leads to onTelephoneClick.
        mAdapter.register(ClassifyNewOtherListEntity.ListBean.Type1.class, new ClassifyNewOnePicProvider(this, this));
        // Each ListBean reports a class through getTypeClass, and that class selects which
        // provider registered above draws the row.
        mAdapter.setFlatTypeAdapter(new FlatTypeClassAdapter() {
            @NonNull @Override public Class onFlattenClass(@NonNull Object item) {
                return ((ClassifyNewOtherListEntity.ListBean) item).getTypeClass();
            }
        });
        RecyclerView nContent = (RecyclerView) findViewById(R.id.layout_list_content);
        nContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        nContent.setAdapter(mAdapter);
        RecyclerItemSupport.addTo(nContent).setItemClickListener(this);
        mRefresh = (SwipyRefreshLayout) findViewById(R.id.layout_refresh);
        mRefresh.setOnRefreshListener(this);
        pullDownLoad();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (mIsLoading) {
            return;
        }
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            pullDownLoad();
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
            pullUpLoad();
        }
    }

    private void pullDownLoad() {
        mPageState.clear();
        // The state string tells onNext to replace the list rather than append to it.
        mPageState.setCurrState("pull_down");
        load();
    }

    private void pullUpLoad() {
        if (mPageState.isMore()) {
            mPageState.setCurrState("pull_up");
            load();
        } else {
            // The swipe has already shown the spinner, so it is stopped here because no request
            // will end it.
            mToast.showShortToast("暂时没有更多数据");
            mRefresh.setRefreshing(false);
        }
    }

    private void load() {
        // mPostPairs is inherited from the base class, so earlier keys are removed before this
        // request's three are set.
        mPostPairs.clear();
        mPostPairs.put("type", mType);
        // The page sent is one past the last page loaded: after page 2 has loaded, a pull-up
        // requests page 3.
        mPostPairs.put("page", String.valueOf(mPageState.getCurrPage() + 1));
        mPostPairs.put("rows", String.valueOf(mPageState.getPageNumber()));
        // doOnSubscribe(this) runs call() when the request starts; bindUntilEvent(DESTROY) drops
        // the subscription when the activity is destroyed, so no callback reaches released views.
        HttpManager.doRequest("ClassifiedInfo", "getCtdDataList", mPostPairs, ClassifyNewOtherListEntity.class)
                .doOnSubscribe(this).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(this);
    }

    @Override
    public void call() {
        mIsLoading = true;
        mRefresh.setRefreshing(true);
    }

    @Override
    public void onNext(ClassifyNewOtherListEntity entity) {
        ResultDataInnerArray.DataBean<ClassifyNewOtherListEntity.ListBean> nBean = entity != null ? entity.getData() : null;
        if (nBean == null || nBean.getLists() == null) {
            return;
        }
        if ("pull_down".equals(mPageState.getCurrState())) {
            mItems.clear();
            // Only a pull-down refreshes the totals; pages round up, e.g. 25 rows at 10 per page
            // gives (25 + 9) / 10 = 3 pages.
            int nTotal = Integer.valueOf(nBean.getTotalRows());
            mPageState.setTotalRows(nTotal);
            mPageState.setTotalPages((nTotal + mPageState.getPageNumber() - 1) / mPageState.getPageNumber());
        }
        // An empty page leaves the current page unchanged; after a pull-down it also leaves the
        // list empty, since the list was cleared above.
        if (nBean.getLists().isEmpty()) {
            showTip("此栏目没有数据");
        } else {
            mPageState.setCurrPage(mPageState.getCurrPage() + 1);
            mItems.addAll(nBean.getLists());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        mIsLoading = false;
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mIsLoading = false;
        mRefresh.setRefreshing(false);
    }

    // 列表条目点击, 进入详情页
    @Override
    public void onItemClicked(RecyclerView rv, int position, View v) {
        // The NavigationList carries the id, module id, class name and whether the module has an
        // address, under the key ClassifyDetailFragment reads.
        ClassifyNewOtherListEntity.ListBean nBean = mItems.get(position);
        NavigationList nNav = new NavigationList(nBean.getId(), nBean.getModule_id(), nBean.getClass_name(),
                CommonUtils.hasAddress(nBean.getModule_id()));
        Intent nIntent = new Intent(this, ClassifyDetailActivity.class);
        nIntent.putExtra("com.velbevel.googlemapparcelable", nNav);
        startActivity(nIntent);
    }

    @Override
    public void onTelephoneClick(String number) {
        mPhoneUtil.tel(number);
    }
}
