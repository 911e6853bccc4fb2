/*
 * Shows a vertical list of first-level classify menus, loaded a short delay after the view
 * appears. The fragment posts itself as a Runnable on the inherited mHandler, and run calls
 * getData. getData emits the menu cached in SPUtils under mKey, or, when nothing is cached,
 * requests it from the network and caches the reply. Either result reaches onNext, which replaces
 * mMenuItems and refreshes the adapter. mMenuItems lives as long as the instance, so a retained
 * instance given a new view does not load again.
 */
package com.quaralin.ybirdsclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.adapter.FirstMenuProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ParseUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.functions.Func1;

public class IndexPublishClassify extends RxBaseLoadFragment<ClassifyMenuEntity> implements Runnable {

    private static final String TAG = "IndexPublishClassify";


    /**
     * Backing list shared with the adapter; onNext changes it in place so the adapter sees the new
     * contents.
     */
    private List<ClassifyMenuEntity.FirstLevelMenu> mMenuItems;

    private MultiTypeAdapter mAdapter;

    public Unbinder mBinder;

    @BindView(R.id.layout_classify_menu)
    RecyclerView mClassifyMenu;



    private String mKey;

    public static IndexPublishClassify newInstance() {
        return new IndexPublishClassify();
    }

    {
        // The cache key depends on the country: COUNTRY_ID "6" gets a key made from "6", and any
        // other value gets one made from "1" and "7". The key is fixed for the life of the
        // instance.
        if ("6".equals(ApiConfig.COUNTRY_ID)) {
            mKey = AppCommonValue.makeKey("6");
        } else {
            mKey = AppCommonValue.makeKey("1", "7");
        }
        mMenuItems = new ArrayList<>();
    }

    private void init() {
        // A new adapter is built for each view over the same list, so a recreated view shows menus
        // that are already loaded at once.
        mAdapter = new MultiTypeAdapter(mMenuItems);
        mAdapter.register(ClassifyMenuEntity.FirstLevelMenu.class, new FirstMenuProvider(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.publish_classify_menu, container, false);
        mBinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        mClassifyMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mClassifyMenu.setAdapter(mAdapter);
        // Only an empty list triggers a load, 100 ms later.
        if (mMenuItems.isEmpty()) {
            mHandler.postDelayed(this, 100);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMenuItems.isEmpty()) {
            // Removing first keeps a single pending load. On first display onViewCreated posts,
            // then onResume removes that post and posts again, so run fires once.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 100);
        }
    }

    /**
     * 取消尚未执行的延迟加载
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        getData();
    }

    /**
     * 优先读取缓存的菜单，缓存为空时请求网络
     */
    private void getData() {
        // Example: with a cached JSON string, the flatMap emits the parsed entity and the request
        // from get is never subscribed; with an empty string it emits nothing, and switchIfEmpty
        // subscribes to get instead.
        Observable.just(mKey)
                .flatMap(new Func1<String, Observable<ClassifyMenuEntity>>() {
                    @Override
                    public Observable<ClassifyMenuEntity> call(String s) {
                        String resp = SPUtils.getString(s, "");
                        return TextUtils.isEmpty(resp)
                                ? Observable.empty()
                                : Observable.just(ParseUtils.parse(resp, ClassifyMenuEntity.class));
                    }
                })
                .switchIfEmpty(get())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this);
    }

    /**
     * A non-null reply is stored as JSON under mKey before it is emitted, so later loads read it
     * from the cache; a null reply completes without emitting, and onNext is not called.
     */
    private Observable<ClassifyMenuEntity> get() {
        return HttpManager.doRequest("Category", "getListByCountry", ClassifyMenuEntity.class)
                .doOnSubscribe(this)
                .flatMap(new Func1<ClassifyMenuEntity, Observable<ClassifyMenuEntity>>() {
                    @Override
                    public Observable<ClassifyMenuEntity> call(ClassifyMenuEntity resp) {
                        if (resp != null) {
                            SPUtils.put(mKey, ParseUtils.toJson(resp));
                            return Observable.just(resp);
                        } else {
                            return Observable.empty();
                        }
                    }
                });
    }

    @Override
    public void onNext(ClassifyMenuEntity classifyMenuEntity) {
        // A null entity leaves the current list unchanged; otherwise the list is replaced with the
        // contents of getDataArray.
        if (classifyMenuEntity != null) {
            mMenuItems.clear();
            mMenuItems.addAll(classifyMenuEntity.getDataArray());
            mAdapter.notifyDataSetChanged();
        }
    }
}
