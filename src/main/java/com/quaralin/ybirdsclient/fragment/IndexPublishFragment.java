/*
 * Shows the publish menu as a two-column grid: a heading, the category menus, a second heading,
 * then five fixed community menus. run() builds one Rx chain that reads the category list from a
 * preference cache and requests it from the server only when nothing usable is cached. The chain
 * then adds the headings and community entries, and onNext copies the result into mMenuItems. The
 * adapter, the span lookup and the click handler all index that one list, so a row position means
 * the same item in each. Opening a menu needs a logged-in user; otherwise a login prompt is shown.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PublishCommunityInfoActivity;
import com.quaralin.ybirdsclient.activity.PublishInfoSelectColumnActivity;
import com.quaralin.ybirdsclient.adapter.IndexPublishMenuProvider;
import com.quaralin.ybirdsclient.adapter.IndexPublishTitleProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityMenu;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.quaralin.ybirdsclient.utils.ParseUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.FlatTypeClassAdapter;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.functions.Func1;

public class IndexPublishFragment extends RxBaseLoadFragment<List<Object>> implements Runnable, RecyclerItemSupport.OnItemClickListener {
    private static final String TAG = "IndexPublishFragment";

    @BindView(R.id.layout_index_publish_page)
    public RecyclerView mContainer;
    public Unbinder mBinder;

    /**
     * Backs the adapter directly, so onNext must change it in place rather than swap in a new
     * list.
     */
    private List<Object> mMenuItems;
    private MultiTypeAdapter mAdapter;

    public static IndexPublishFragment newInstance() {
        return new IndexPublishFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are built in onCreate, not onCreateView. With
        // setRetainInstance(true) a retained instance keeps them across view recreation, and
        // onViewCreated can skip the reload when items are already present.
        init();
    }

    private void init() {
        mMenuItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mMenuItems);
        mAdapter.register(String.class, new IndexPublishTitleProvider());
        mAdapter.register(ClassifyMenuEntity.FirstLevelMenu.class, new IndexPublishMenuProvider<ClassifyMenuEntity.FirstLevelMenu>());
        mAdapter.register(CommunityMenu.class, new IndexPublishMenuProvider<CommunityMenu>());

        // Every item maps to one of the three registered classes. Anything that is neither a
        // String nor a FirstLevelMenu is treated as a CommunityMenu, so a new item type added to
        // the list must also be handled here.
        mAdapter.setFlatTypeAdapter(new FlatTypeClassAdapter() {
            @NonNull
            @Override
            public Class onFlattenClass(@NonNull Object item) {
                if (item instanceof String) {
                    return String.class;
                } else if (item instanceof ClassifyMenuEntity.FirstLevelMenu) {
                    return ClassifyMenuEntity.FirstLevelMenu.class;
                }
                return CommunityMenu.class;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.index_publish_page, container, false);
        mBinder = ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid has two spans, so a menu takes half a row and a heading takes the whole row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //标题项，占满一行
                if (mMenuItems.get(position) instanceof String) {
                    return 2;
                }
                //菜单项，占一行的一半
                return 1;
            }
        });
        mContainer.setLayoutManager(manager);
        mContainer.setAdapter(mAdapter);
        RecyclerItemSupport.addTo(mContainer).setItemClickListener(this);
        // A retained fragment that already holds items only rebinds them; a load runs on the first
        // view, or again if earlier loads delivered nothing.
        if (mMenuItems.isEmpty()) {
            run();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instance survives configuration changes, which keeps mMenuItems and mAdapter across
        // view rebuilds.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. mContainer must not be used between this point and the next
        // onCreateView.
        mBinder.unbind();
    }

    @Override
    public void run() {
        // A single placeholder item triggers this first flatMap, which reads the cache;
        // switchIfEmpty(get()) performs the network request only when no cached list is emitted.
        Observable.just(new Object())
                .flatMap(new Func1<Object, Observable<List<Object>>>() {
                    @Override
                    public Observable<List<Object>> call(Object o) {
                        final String key;
                        // Country "6" has its own cache key. Every other country ID shares the key
                        // built from "1" and "7", so "1" and "7" read the same cached list. get()
                        // picks the key the same way.
                        if ("6".equals(ApiConfig.COUNTRY_ID))
                            key = AppCommonValue.makeKey("6");
                        else
                            key = AppCommonValue.makeKey("1", "7");
                        // A missing entry returns the empty default. That, or a parse that yields
                        // null, falls through to the network request.
                        String object = SPUtils.getString(key, "");
                        if (!TextUtils.isEmpty(object)) {
                            ClassifyMenuEntity menu = ParseUtils.parse(object, ClassifyMenuEntity.class);
                            if (menu != null) {
                                // The list is copied into a new ArrayList because the next step
                                // inserts the headings and community entries into it.
                                return Observable.just(new ArrayList<>(menu.getDataArray()));
                            }
                        }
                        // An empty result makes switchIfEmpty subscribe to get() instead.
                        return Observable.empty();
                    }
                })
                .switchIfEmpty(get())
                .flatMap(new Func1<List<Object>, Observable<List<Object>>>() {
                    @Override
                    public Observable<List<Object>> call(List<Object> objects) {
                        Observable<List<Object>> ret;
                        if (null != objects) {
                            // The resulting order is: heading at 0, the categories, the second
                            // heading, then five community menus. For example, 3 categories give
                            // 10 rows: 2 full-width and 8 half-width.
                            objects.add(0, "分类信息");
                            objects.add("看天下资讯");
                            String thing = "";
                            // The first community label depends on the country. Any ID other than
                            // "1", "7" and "6" keeps the initial value.
                            switch (ApiConfig.COUNTRY_ID) {
                                case "1"://UK
                                    thing = IndexPublishFragment.this.getString(R.string.uk_thing);
                                    break;
                                case "7"://IE
                                    thing = IndexPublishFragment.this.getString(R.string.ie_thing);
                                    break;
                                case "6":
                                    thing = IndexPublishFragment.this.getString(R.string.us_thing);
                                    break;
                            }
                            // Ids "1" to "5" travel with each CommunityMenu to the publish page
                            // when it is clicked.
                            objects.add(new CommunityMenu("1", thing, R.mipmap.index_publish_thing_icon));
                            objects.add(new CommunityMenu("2", IndexPublishFragment.this.getString(R.string.foodie), R.mipmap.index_publish_foodie_icon));
                            objects.add(new CommunityMenu("3", IndexPublishFragment.this.getString(R.string.discount), R.mipmap.index_publish_discount_icon));
                            objects.add(new CommunityMenu("4", IndexPublishFragment.this.getString(R.string.travel), R.mipmap.index_publish_travel_icon));
                            objects.add(new CommunityMenu("5", IndexPublishFragment.this.getString(R.string.wiki), R.mipmap.index_publish_wiki_icon));

                            ret = Observable.just(objects);
                        } else {
                            ret = Observable.empty();
                        }
                        return ret;
                    }
                }).subscribe(this);
    }

    /**
     * Fetches categories, stores the JSON under the country cache key and emits a mutable copy of
     * the category list. The request is dropped once the fragment's view is destroyed.
     */
    private Observable<List<Object>> get() {
        // The request is dropped on DESTROY_VIEW. A reply that comes after the view is gone
        // therefore never reaches the cache write or onNext.
        return HttpManager.doRequest("Category", "getListByCountry", ClassifyMenuEntity.class)
                .doOnSubscribe(this)
                .compose(this.<ClassifyMenuEntity>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(new Func1<ClassifyMenuEntity, Observable<List<Object>>>() {
                    @Override
                    public Observable<List<Object>> call(ClassifyMenuEntity entityJCatlistsRet) {
                        Observable<List<Object>> ret;
                        if (null != entityJCatlistsRet) {
                            final String key;
                            // This is the same key that run() reads, so the next load finds this
                            // reply in the cache.
                            if ("6".equals(ApiConfig.COUNTRY_ID))
                                key = AppCommonValue.makeKey("6");
                            else
                                key = AppCommonValue.makeKey("1", "7");
                            // The whole entity is saved as JSON, because run() parses it back into
                            // a ClassifyMenuEntity.
                            String object = ParseUtils.toJson(entityJCatlistsRet);
                            SPUtils.put(key, object);
                            // The list is copied here for the same reason as the cached path:
                            // headings are inserted into it downstream.
                            ret = Observable.just(new ArrayList<>(entityJCatlistsRet.getDataArray()));
                        } else {
                            ret = Observable.empty();
                        }
                        return ret;
                    }
                });
    }

    @Override
    public void onNext(List<Object> objects) {
        // A null or empty list leaves the current rows showing.
        if (null != objects && !objects.isEmpty()) {
            // The list is cleared and refilled in place because the adapter holds this same list.
            mMenuItems.clear();
            mMenuItems.addAll(objects);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View v) {
        // A user who is not logged in only gets the dialog. Confirming opens LoginActivity,
        // cancelling does nothing, and the tapped menu is not opened in either case.
        if (!CheckReadSaveUserInfo.isLogin())
            LoginDialogUtils.showDialog(getActivity(), new ButtonClickCallback() {
                @Override
                public void onSure() {
                    //登录
                    ActivityUtils.skip(getActivity(), LoginActivity.class);
                }

                @Override
                public void onCancel() {
                }
            });
        else {
            Object item = mMenuItems.get(position);
            // Heading rows ignore clicks.
            if (!(item instanceof String)) {
                if (item instanceof ClassifyMenuEntity.FirstLevelMenu) {
                    ClassifyMenuEntity.FirstLevelMenu menu = (ClassifyMenuEntity.FirstLevelMenu) item;
                    Intent intent = new Intent(getActivity(), PublishInfoSelectColumnActivity.class);
                    // The category id, its name and its sub-lists are passed on. The cast requires
                    // getLists() to return an ArrayList at runtime.
                    intent.putExtra("id", menu.getId());
                    intent.putExtra("cat_name", menu.getCat_name());
                    intent.putExtra(AppCommonValue.PARCELABLE_KEY, (ArrayList) menu.getLists());
                    startActivity(intent);
                } else if (item instanceof CommunityMenu) {
                    CommunityMenu menu = (CommunityMenu) item;
                    //跳转到社区信息的发布页面
                    Intent intent = new Intent(getActivity(), PublishCommunityInfoActivity.class);
                    // The whole CommunityMenu is passed under PARCELABLE_KEY for the community
                    // publish page.
                    intent.putExtra(AppCommonValue.PARCELABLE_KEY, menu);
                    startActivity(intent);
                }
            }
        }
    }
}
