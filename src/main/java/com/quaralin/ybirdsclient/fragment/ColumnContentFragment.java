/*
 * Shows one paginated list of community posts for a column, chosen by the column id read from the
 * fragment's arguments or saved state. The ids "-1" and "-2" fetch the shared rec/new list through
 * getSqList with a type key. Any other id fetches the category list through getListOfCategory with
 * a catId key; each kind has its own item list, result class and four item providers. A load
 * starts 250 ms after the fragment becomes visible if its list is empty, or when pullDownLoad or
 * pullUpLoad is called; buildBody fills mPostPairs with the next page, load sends it, and onNext
 * appends the results. Clicking a row opens CommunityDetailActivity for that post.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.adapter.ColumnOtherNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnOtherOnePicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnOtherThreePicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnOtherTwoPicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnRecNewNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnRecNewOnePicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnRecNewThreePicProvider;
import com.quaralin.ybirdsclient.adapter.ColumnRecNewTwoPicProvider;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnContentOtherEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnRecNewEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.FlatTypeClassAdapter;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Suppresses the unchecked warnings raised by the raw Class used in the flat type adapter and item
 * lookups.
 */
@SuppressWarnings("unchecked")
public class ColumnContentFragment extends RxBaseLoadFragment<ResultDataInnerArray>
        implements Runnable, RecyclerItemSupport.OnItemClickListener {

    private static final String TAG = "ColumnContentFragment";

    /**
     * The bundle must carry a ColumnEntity parcelable under "column"; getConfiguration reads it in
     * onCreate to set mId.
     */
    public static ColumnContentFragment newInstance(Bundle params) {
        ColumnContentFragment content = new ColumnContentFragment();
        content.setArguments(params);
        return content;
    }

    /**
     * Column id that selects the list kind: "-1" and "-2" use the rec/new list, any other value
     * uses the category list.
     */
    private String mId;
    private ColumnEntity mEntity;

    /**
     * Request settings filled by init and specialSet and read by buildBody and load: the remote
     * method name, the key of the id parameter, its value and the class the response is parsed
     * into.
     */
    private String mMethodName;
    private Class<? extends ResultDataInnerArray> mTargetClass;
    private String mKey;
    private String mValue;

    /**
     * Released in onDestroyView, which nulls mContent and mRefresh.
     */
    public Unbinder mBinder;

    // recycler adapter
    private MultiTypeAdapter mAdapter;

    @BindView(R.id.layout_refresh)
    SwipyRefreshLayout mRefresh;

    @BindView(R.id.layout_column_content)
    RecyclerView mContent;

    /**
     * Only one of these lists is created per instance, according to mId; the other stays null,
     * which is why run null-checks both.
     */
    private List<ColumnContentOtherEntity.ListsBean> mOtherItems;
    private List<ColumnRecNewEntity.ListBean> mRecNewItems;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority; saved state only supplies the "column" entry written by
        // onSaveInstanceState when arguments are missing.
        getConfiguration(getArguments() != null ? getArguments() : savedInstanceState);
        // init switches on mId, so it must run after getConfiguration has set it.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_look_column_content,
                container, false);
        mBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh.setColorSchemeColors(Color.parseColor("#65A76A"));
        // The refresh spinner's end target is 101 dp converted to pixels, for example 202 px at
        // density 2.0.
        mRefresh.setProgressViewEndTarget(true,
                (int) (101 * getResources().getDisplayMetrics().density));
        mRefresh.setOnRefreshListener(this);

        final LinearLayoutManager manager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        mContent.setLayoutManager(manager);
        // mAdapter was built in onCreate, so a recreated view gets the same adapter and item list
        // the fragment already holds.
        mContent.setAdapter(mAdapter);

        // Image requests pause while the list is being dragged or is settling, and resume once it
        // is idle.
        mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        GlideManager.resume(ColumnContentFragment.this);
                        break;
                    default:
                        GlideManager.pause(ColumnContentFragment.this);
                        break;
                }
            }
        });

        // Row taps are routed to onItemClicked with the adapter position.
        RecyclerItemSupport.addTo(mContent).setItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlideManager.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a delayed run still pending from setUserVisibleHint, so no load starts after
        // pause; requests already running are ended by the PAUSE binding in load.
        mHandler.removeCallbacks(this);
        GlideManager.pause(this);
        GlideManager.clearMemoryCache(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Delays the load 250 ms after the page becomes visible; run then loads only if the
            // list is still empty, so returning to a filled page does not reload it.
            mHandler.postDelayed(this, 250);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets getConfiguration restore the column when the fragment is recreated without
        // arguments.
        outState.putParcelable("column", mEntity);
    }

    private void getConfiguration(Bundle configuration) {
        if (configuration != null && !configuration.isEmpty()) {
            // ColumnEntity
            ColumnEntity srcEntity = configuration.getParcelable("column");
            assert srcEntity != null;
            mId = srcEntity.getId();
            mEntity = srcEntity;
        }
    }

    private void init() {
        // Example: id "-1" sends type=rec to getSqList, "-2" sends type=new, and id "12" sends
        // catId=12 to getListOfCategory.
        switch (mId) {
            case "-1":
                mValue = "rec";
                specialSet(mId);
                break;
            case "-2":
                mValue = "new";
                specialSet(mId);
                break;
            default:
                mMethodName = "getListOfCategory";
                mOtherItems = new ArrayList<>();
                mKey = "catId";
                mValue = mId;
                mTargetClass = ColumnContentOtherEntity.class;
                // The adapter must exist before specialSet is called, because its default branch
                // registers the providers on this adapter.
                mAdapter = new MultiTypeAdapter(mOtherItems);
                specialSet(mId);
                break;
        }
        // Maps each item to its own type class (Type0 to Type3 of its entity) so the adapter picks
        // the provider registered for it; the cast follows mId, which matches the list the adapter
        // holds.
        mAdapter.setFlatTypeAdapter(new FlatTypeClassAdapter() {
            @NonNull
            @Override
            public Class onFlattenClass(@NonNull Object item) {
                Class clazz;
                switch (mId) {
                    case "-1":
                    case "-2":
                        ColumnRecNewEntity.ListBean recNewBean = (ColumnRecNewEntity.ListBean) item;
                        clazz = recNewBean.getTypeClass();
                        break;
                    default:
                        ColumnContentOtherEntity.ListsBean otherBean =
                                (ColumnContentOtherEntity.ListsBean) item;
                        clazz = otherBean.getTypeClass();
                        break;
                }
                return clazz;
            }
        });
    }

    private void specialSet(String type) {
        switch (type) {
            case "-1":
            case "-2":
                // For the rec/new ids this branch creates both the list and the adapter itself,
                // since init does not build them for those ids.
                mRecNewItems = new ArrayList<>();
                mMethodName = "getSqList";
                mKey = "type";
                mTargetClass = ColumnRecNewEntity.class;
                mAdapter = new MultiTypeAdapter(mRecNewItems);
                // Type0 to Type3 map to providers for no, one, two and three pictures; only the
                // picture providers receive this fragment.
                mAdapter.register(ColumnRecNewEntity.Type0.class,
                        new ColumnRecNewNoPicProvider());
                mAdapter.register(ColumnRecNewEntity.Type1.class,
                        new ColumnRecNewOnePicProvider(this));
                mAdapter.register(ColumnRecNewEntity.Type2.class,
                        new ColumnRecNewTwoPicProvider(this));
                mAdapter.register(ColumnRecNewEntity.Type3.class,
                        new ColumnRecNewThreePicProvider(this));
                break;
            default:
                mAdapter.register(ColumnContentOtherEntity.Type0.class,
                        new ColumnOtherNoPicProvider());
                mAdapter.register(ColumnContentOtherEntity.Type1.class,
                        new ColumnOtherOnePicProvider(this));
                mAdapter.register(ColumnContentOtherEntity.Type2.class,
                        new ColumnOtherTwoPicProvider(this));
                mAdapter.register(ColumnContentOtherEntity.Type3.class,
                        new ColumnOtherThreePicProvider(this));
                break;
        }
    }

    @Override
    public void run() {
        // Only the list matching mId is non-null, so this checks whether the active list is empty.
        if ((mRecNewItems != null && mRecNewItems.isEmpty()) ||
                (mOtherItems != null && mOtherItems.isEmpty())) {
            pullDownLoad();
        }
    }

    @Override
    protected void pullDownLoad() {
        // Resets page state and marks the request as a pull-down, which onNext uses to replace the
        // list rather than append to it.
        mPageState.clear();
        mPageState.setCurrState("pull_down");
        buildBody();
        load();
    }

    @Override
    protected void pullUpLoad() {
        // Moves to the next page only when page state reports more data. Otherwise a full
        // pull-down runs if page state still needs an initial load; if not, a no-more-data toast
        // shows and the spinner stops.
        if (mPageState.isMore()) {
            mPageState.setCurrState("pull_up");
            buildBody();
            load();
        } else {
            if (mPageState.isNeedInitLoad()) {
                pullDownLoad();
            } else {
                mToast.showShortToast("暂时没有更多数据");
                turnOffSwipeRefresh(mRefresh);
            }
        }
    }

    private void buildBody() {
        // Example: with current page 2 and page size 10, category column "12" posts catId=12,
        // page=3, rows=10.
        mPostPairs.clear();
        mPostPairs.put(mKey, mValue);
        mPostPairs.put("page",
                String.valueOf(mPageState.getCurrPage() + 1));
        mPostPairs.put("rows", String.valueOf(mPageState.getPageNumber()));
    }

    private void load() {
        // call runs on subscription to show the spinner, the request is dropped when the fragment
        // pauses, and results reach onNext and onCompleted.
        HttpManager.doRequest("SqInfo", mMethodName,
                mPostPairs, mTargetClass)
                .doOnSubscribe(this)
                .compose(this.<ResultDataInnerArray>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this);
    }

    @Override
    public void call() {
        turnOnSwipeRefresh(mRefresh);
    }

    @Override
    public void onNext(ResultDataInnerArray result) {
        if (result != null) {
            switch (mId) {
                case "-1":
                case "-2":
                    ResultDataInnerArray.DataBean<ColumnRecNewEntity.ListBean> recNewBean;
                    recNewBean = ((ColumnRecNewEntity) result).getData();
                    List<ColumnRecNewEntity.ListBean> recNewItems = recNewBean.getLists();
                    if (!recNewItems.isEmpty()) {
                        // A pull-down replaces the list and takes the total row count into page
                        // state; every non-empty page then advances the current page by one and is
                        // appended.
                        if ("pull_down".equals(mPageState.getCurrState())) {
                            mRecNewItems.clear();
                            mAdapter.notifyDataSetChanged();
                            setPageInfo(Integer.valueOf(recNewBean.getTotalRows()));
                        }
                        mPageState.setCurrPage(mPageState.getCurrPage() + 1);
                        mRecNewItems.addAll(recNewItems);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page clears the list and shows a no-data tip, whichever pull
                        // started the request.
                        mRecNewItems.clear();
                        mAdapter.notifyDataSetChanged();
                        showTip("此栏目没有数据");
                    }
                    break;
                default:
                    ResultDataInnerArray.DataBean<ColumnContentOtherEntity.ListsBean> otherBean;
                    otherBean = ((ColumnContentOtherEntity) result).getData();
                    List<ColumnContentOtherEntity.ListsBean> otherItems = otherBean.getLists();
                    if (!otherItems.isEmpty()) {
                        if ("pull_down".equals(mPageState.getCurrState())) {
                            mOtherItems.clear();
                            mAdapter.notifyDataSetChanged();
                            setPageInfo(Integer.valueOf(otherBean.getTotalRows()));
                        }
                        mPageState.setCurrPage(mPageState.getCurrPage() + 1);
                        mOtherItems.addAll(otherItems);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mOtherItems.clear();
                        mAdapter.notifyDataSetChanged();
                        showTip("此栏目没有数据");
                    }
                    break;
            }
        } else {
            String tip;
            // A null result shows a retry toast that names the same gesture that started the
            // request.
            tip = "pull_down".equals(mPageState.getCurrState()) ?
                    "加载失败,下拉松开重试" : "加载失败,上拉松开重试";
            mToast.showShortToast(tip);
        }
    }

    @Override
    public void onCompleted() {
        // Hides the spinner when the request stream finishes.
        turnOffSwipeRefresh(mRefresh);
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View v) {
        // position indexes the same list the adapter shows, chosen by mId.
        switch (mId) {
            case "-1":
            case "-2":
                ColumnRecNewEntity.ListBean recNewBean = mRecNewItems.get(position);
                handlerClick(recNewBean.getId(), recNewBean.getTitle());
                break;
            default:
                ColumnContentOtherEntity.ListsBean otherBean = mOtherItems.get(position);
                handlerClick(otherBean.getId(), otherBean.getTitle());
                break;
        }
    }

    private void handlerClick(String id, String title) {
        // Wraps the post id and title in NavigationCommunity and passes it under
        // AppCommonValue.PARCELABLE_KEY to CommunityDetailActivity.
        NavigationCommunity data = new NavigationCommunity(id, title);
        Intent display = new Intent(getActivity(), CommunityDetailActivity.class);
        display.putExtra(AppCommonValue.PARCELABLE_KEY, data);
        startActivity(display);
    }
}
