/*
 * Shows the category home screen as a five-column grid: first-level category menu cells, then a
 * "推荐" title, then a paged list of recommended listings. pullDownLoad builds the menu list through
 * preprocessor(), appends the first recommendation page from load(), and replaces mItems with the
 * result. pullUpLoad appends later pages through this fragment's own onNext. mItems is shared with
 * mAdapter, so every change to it is followed by notifyDataSetChanged. Page counters live in
 * mPageState, which load() advances and buildBody() reads to form the next request.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.graphics.Color;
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

import com.velbevel.googlemap.common.NavigationList;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyChildListActivity;
import com.quaralin.ybirdsclient.activity.ClassifyDetailActivity;
import com.quaralin.ybirdsclient.activity.ClassifyNewActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyIndexMenuProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyRecNoPicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyRecOnePicProvider;
import com.quaralin.ybirdsclient.adapter.ClassifyRecTitleProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyRecListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.ParseUtils;
import com.quaralin.ybirdsclient.utils.PhoneUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.FlatTypeClassAdapter;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 关于 File : 分类首页页面
 */

public class IndexClassifyFragment extends RxBaseLoadFragment<ClassifyRecListEntity>
    implements Runnable, RecyclerItemSupport.OnItemClickListener, TelephoneItemClickListener {

  private final static String TAG = IndexClassifyFragment.class.getSimpleName();

  @BindView(R.id.layout_column_content) RecyclerView mContent;
  @BindView(R.id.layout_refresh) SwipyRefreshLayout mRefresh;

  private PhoneUtils mPhoneUtil;
  /**
   * Created once in init() and handed to mAdapter, so it must be mutated in place and never
   * reassigned, or the adapter would keep showing the old list.
   */
  private List<Object> mItems;
  /**
   * Built in onCreate rather than onCreateView, so the same adapter and its data are reattached
   * whenever the view is recreated.
   */
  private MultiTypeAdapter mAdapter;
  public Unbinder mBinder;

  public static IndexClassifyFragment newInstance() {
    return new IndexClassifyFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View contentView=inflater.inflate(R.layout.index_look_column_content, container, false);
    mBinder=ButterKnife.bind(this,contentView);
    return contentView;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRefresh.setColorSchemeColors(Color.parseColor("#65A76A"));
    // The end offset is 101 dp converted to pixels; on a screen with density 2.0 that is 202 px.
    mRefresh.setProgressViewEndTarget(false,
        (int) (101 * getResources().getDisplayMetrics().density));
    mRefresh.setOnRefreshListener(this);
    GridLayoutManager gridManager=new GridLayoutManager(getActivity(), 5);
    gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        // Positions 0 to 9 take one of five spans each and form two rows of five menu cells; from
        // position 10 on (the "推荐" title and the listings) each item fills the whole row.
        return position > 9 ? 5 : 1;
      }
    });
    mContent.setLayoutManager(gridManager);
    mContent.setAdapter(mAdapter);
    mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Image loading is paused while the list is dragged or settling and resumed only once
        // scrolling stops.
        switch (newState){
          case RecyclerView.SCROLL_STATE_IDLE:
            GlideManager.resume(IndexClassifyFragment.this);
            break;
          default:
            GlideManager.pause(IndexClassifyFragment.this);
            break;
        }
      }
    });
    // Taps on any row are routed to onItemClicked by adapter position.
    RecyclerItemSupport.addTo(mContent).setItemClickListener(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The fragment instance is kept across configuration changes, so mItems and mAdapter survive
    // them.
    setRetainInstance(true);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // A first load starts 300 ms after the page becomes visible; onPause removes this callback
      // if the page is left before it runs.
      mHandler.postDelayed(this, 300);
    }
  }

  @Override public void run() {
    // Loads only when the list exists and is still empty, so showing the page again does not
    // reload data that is already there.
    if (mItems != null && mItems.isEmpty()) {
      pullDownLoad();
    }
  }

  @Override public void onResume() {
    super.onResume();
    GlideManager.resume(this);
  }

  @Override public void onPause() {
    super.onPause();
    mHandler.removeCallbacks(this);
    GlideManager.pause(this);
    // Besides pausing requests, cached images are dropped from memory each time the fragment
    // pauses.
    GlideManager.clearMemoryCache(getActivity());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields; a second unbind without a bind in between throws.
    mBinder.unbind();
  }

  @Override public void releaseState() {
    // After this clears the list, the next run() sees it empty and reloads.
    if (mItems != null && !mItems.isEmpty()) mItems.clear();
  }

  /* 初始化信息 */
  private void init() {
    // Requires mToast to be set before onCreate reaches init().
    mPhoneUtil=new PhoneUtils(getActivity(),mToast);
    mItems=new ArrayList<>();
    mAdapter=new MultiTypeAdapter(mItems);
    // Menu entries and listings are registered by their type subclasses; the flattener below maps
    // each row to one of these keys.
    mAdapter.register(ClassifyMenuEntity.FirstLevelMenu.Type1.class, new ClassifyIndexMenuProvider());
    mAdapter.register(String.class, new ClassifyRecTitleProvider());
    mAdapter.register(ClassifyRecListEntity.ListBean.Type0.class, new ClassifyRecNoPicProvider(this));
    mAdapter.register(ClassifyRecListEntity.ListBean.Type1.class, new ClassifyRecOnePicProvider(this,this));
    mAdapter.setFlatTypeAdapter(new FlatTypeClassAdapter() {
      @NonNull @Override public Class onFlattenClass(@NonNull Object o) {
        // Menus and listings report their own type class and strings map to String; any other
        // object in mItems would fail the cast to ListBean.
        return o instanceof ClassifyMenuEntity.FirstLevelMenu ?
            ((ClassifyMenuEntity.FirstLevelMenu) o).getTypeClass() : o instanceof String ?
            String.class : ((ClassifyRecListEntity.ListBean) o).getTypeClass();
      }
    });
  }


  /* ================================= 下拉刷新 ============================= */

  @Override protected void pullDownLoad() {
    // Clearing page state first makes buildBody request the first page and lets load() record the
    // total row count for this refresh.
    mPageState.clear();
    mPageState.setCurrState("pull_down");
    buildBody();
    Observable.empty()
        .flatMap(new Func1<Object, Observable<List<Object>>>() {
          @Override public Observable<List<Object>> call(Object o) {
            String key;
            // The cache key depends on COUNTRY_ID and matches the key that get() writes the menu
            // under.
            if ("6".equals(ApiConfig.COUNTRY_ID)) {
              key=AppCommonValue.makeKey("6");
            } else {
              key=AppCommonValue.makeKey("1", "7");
            }
            String cache=SPUtils.getString(key, "");
            if (!TextUtils.isEmpty(cache)) {
              ClassifyMenuEntity fatherEntity=ParseUtils.parse(cache, ClassifyMenuEntity.class);
              if (fatherEntity != null) {
                List<ClassifyMenuEntity.FirstLevelMenu> arrayBean=
                    fatherEntity.getDataArray();
                if (arrayBean != null) {
                  return Observable.just(arrayBean).compose(preprocessor());
                }
              }
            }
            return Observable.empty();
          }
        })
        .switchIfEmpty(get().compose(preprocessor()))
        .concatMap(new Func1<List<Object>, Observable<List<Object>>>() {
          // The listings of the first recommendation page are appended after the menu items; if
          // that response carries no list, the menu items are emitted alone.
          @Override public Observable<List<Object>> call(final List<Object> items) {
            return load().flatMap(new Func1<ClassifyRecListEntity, Observable<List<Object>>>() {
              @Override public Observable<List<Object>> call(ClassifyRecListEntity entity) {
                // getData() and getLists() are null-checked here, as in load() and onNext.
                if (entity != null && entity.getData() != null
                    && entity.getData().getLists() != null) {
                  items.addAll(entity.getData().getLists());
                }
                return Observable.just(items);
              }
            });
          }
        })
        .compose(this.<List<Object>> bindUntilEvent(FragmentEvent.PAUSE))
        .subscribe(new SimpleObserver<List<Object>>(mToast) {
          // The list is replaced only when the state is still pull_down; an empty or null result
          // leaves the current rows and shows a retry toast instead.
          @Override public void onNext(List<Object> objects) {
            if (objects != null && !objects.isEmpty()) {
              if ("pull_down"
                  .equals(mPageState.getCurrState())) {
                // The adapter is told about the emptied list before the new rows are added, so it
                // never sees stale positions during the swap.
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                mItems.addAll(objects);
                mAdapter.notifyDataSetChanged();
              }
            } else {
              String message="pull_down"
                  .equals(mPageState.getCurrState()) ?
                  "加载失败,下拉松开重试" : "加载失败,上拉松开重试";
              mToast.showShortToast(message);
            }
          }
          @Override public void onCompleted() {
            turnOffSwipeRefresh(mRefresh);
          }
        });
  }


  /* ================================= 上拉更多 ============================= */

  @Override protected void pullUpLoad() {
    // A further page is appended through onNext; with no more pages, a refresh that still needs
    // its first load runs a full pull-down, otherwise the user is told there is nothing more and
    // the spinner stops.
    if (mPageState.isMore()) {
      mPageState.setCurrState("pull_up");
      buildBody();
      load().subscribe(this);
    } else {
      if (mPageState.isNeedInitLoad()) {
        pullDownLoad();
      } else {
        mToast.showShortToast("暂时没有更多数据");
        turnOffSwipeRefresh(mRefresh);
      }
    }
  }

  /* ================================= 请求 body ============================= */

  private void buildBody() {
    mPostPairs.clear();
    mPostPairs.put("type", "rec");
    // The page sent is one past the current page; with currPage 2 the request asks for page 3, and
    // load() then sets currPage to 3.
    mPostPairs.put("page", String.valueOf(mPageState.getCurrPage() + 1));
    mPostPairs.put("rows", String.valueOf(mPageState.getPageNumber()));
  }

  /* ================================= 请求分类菜单信息, 一级分类 ================== */

  private Observable<List<ClassifyMenuEntity.FirstLevelMenu>> get() {
    return HttpManager.doRequest(
        "Category",
        "getListByCountry", ClassifyMenuEntity.class)
        .doOnSubscribe(this)
        .compose(this.<ClassifyMenuEntity> bindUntilEvent(FragmentEvent.PAUSE))
        .flatMap(new Func1<ClassifyMenuEntity, Observable<List<ClassifyMenuEntity.FirstLevelMenu>>>() {
          @Override
          public Observable<List<ClassifyMenuEntity.FirstLevelMenu>> call(ClassifyMenuEntity backEntity) {
            Observable<List<ClassifyMenuEntity.FirstLevelMenu>> observable;
            if (backEntity != null) {
              // The whole menu response is stored as JSON under the key that depends on the
              // country.
              SPUtils.put("6".equals(ApiConfig.COUNTRY_ID) ?
                  AppCommonValue.makeKey("6") :
                  AppCommonValue.makeKey("1", "7"),
                  ParseUtils.toJson(backEntity));
              observable=Observable.just(backEntity.getDataArray());
            } else {
              observable=Observable.empty();
            }
            return observable;
          }
        });
  }


  /* ================================= 推荐信息列表 ================== */

  private Observable<ClassifyRecListEntity> load() {
    return HttpManager.doRequest("ClassifiedInfo", "getCtdDataList",
        mPostPairs, ClassifyRecListEntity.class)
        .doOnNext(new Action1<ClassifyRecListEntity>() {
          @Override public void call(ClassifyRecListEntity backEntity) {
            if (backEntity != null) {
              ResultDataInnerArray.DataBean<ClassifyRecListEntity.ListBean> dataBean=
                  backEntity.getData();
              if (dataBean != null) {
                if ("pull_down"
                    .equals(mPageState.getCurrState())) {
                  // The total row count is taken only on a pull-down, so paging limits are reset
                  // by refreshes and not by later pages.
                  setPageInfo(Integer.valueOf(dataBean.getTotalRows()));
                }
                // The page counter advances only when the response has a data body, so a response
                // without one will request the same page again next time.
                mPageState.setCurrPage(mPageState.getCurrPage() + 1);
              }
            }
          }
        });
  }

  /* ================================= 数据预处理 ================== */

  private Observable.Transformer<List<ClassifyMenuEntity.FirstLevelMenu>, List<Object>> preprocessor() {
    return new Observable.Transformer<List<ClassifyMenuEntity.FirstLevelMenu>, List<Object>>() {
      @Override public Observable<List<Object>> call(
          Observable<List<ClassifyMenuEntity.FirstLevelMenu>> backEntity) {
        return backEntity
            .flatMap(new Func1<List<ClassifyMenuEntity.FirstLevelMenu>, Observable<List<Object>>>() {
              @Override public Observable<List<Object>>call(List<ClassifyMenuEntity.FirstLevelMenu> fatherList) {
                // A null menu list yields no items, which leaves the later concatMap with nothing
                // to append to.
                if (fatherList == null) return Observable.empty();
                for (ClassifyMenuEntity.FirstLevelMenu bean : fatherList) {
                  List<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu> childList=bean.getLists();
                  if (childList != null) {
                    // Each menu that has children gets an extra first child "全部" that carries the
                    // parent's id and module id "-1"; menus with a null child list get none.
                    ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu all=new ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu();
                    all.setCat_name("全部");
                    all.setId(bean.getId());
                    all.setModule_id("-1");
                    childList.add(0, all);
                  }
                }
                // A "最新" entry of type "new" with no children is put first, so it always sits at
                // position 0, where onItemClicked opens ClassifyNewActivity.
                ClassifyMenuEntity.FirstLevelMenu newMenu=new ClassifyMenuEntity.FirstLevelMenu();
                newMenu.setCat_name("最新");
                newMenu.setType("new");
                newMenu.setLists(null);
                fatherList.add(0,newMenu);
                List<Object> items=new ArrayList<>(fatherList);
                // The title string follows the menus; with nine menus from the server it lands at
                // position 10, the first full-width row.
                items.add("推荐");
                return Observable.just(items);
              }
            });
      }
    };
  }


  /* ================================= 请求回调 ================== */

  @Override public void call() {
    // Called through doOnSubscribe when the menu request starts, turning the refresh spinner on.
    turnOnSwipeRefresh(mRefresh);
  }

  /**
   * Handles pull-up pages: their listings are appended after the existing rows rather than
   * replacing them.
   */
  @Override public void onNext(ClassifyRecListEntity backEntity) {
    if (backEntity != null) {
      ResultDataInnerArray.DataBean<ClassifyRecListEntity.ListBean> dataBean=backEntity.getData();
      if (dataBean != null) {
        List<ClassifyRecListEntity.ListBean> items=dataBean.getLists();
        if (items != null) {
          mItems.addAll(items);
          mAdapter.notifyDataSetChanged();
        }
      }
    } else {
      String message="pull_down"
          .equals(mPageState.getCurrState()) ?
          "加载失败,下拉松开重试" : "加载失败,上拉松开重试";
      mToast.showShortToast(message);
    }
  }

  @Override public void onCompleted() {
    turnOffSwipeRefresh(mRefresh);
  }

  @Override
  public void onItemClicked(RecyclerView recyclerView, int position, View view) {
    // Positions are tied to the grid layout: 0 is the "最新" entry, 1 to 9 are menu cells, and later
    // positions hold the title and listings.
    switch (position) {
      case 0:
        Intent noChild=new Intent(getActivity(),ClassifyNewActivity.class);
        noChild.putExtra("father",(ClassifyMenuEntity.FirstLevelMenu)mItems.get(position));
        startActivity(noChild);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      // Each of positions 1 to 9 is cast to a first-level menu and opened in the child list
      // screen.
      case 9:Intent toChild=new Intent(getActivity(),ClassifyChildListActivity.class);
        toChild.putExtra("father",(ClassifyMenuEntity.FirstLevelMenu)mItems.get(position));
        startActivity(toChild);
        break;
      default:
        Object item=mItems.get(position);
        // The "推荐" title string also falls into this branch and is ignored.
        if (item instanceof ClassifyRecListEntity.ListBean) {
          ClassifyRecListEntity.ListBean bean=(ClassifyRecListEntity.ListBean) mItems.get(position);
          // The detail screen receives the listing's id, module id and class name, plus whether
          // that module has an address.
          NavigationList listBean=new NavigationList(bean.getId(), bean.getModule_id(),
              bean.getClass_name(),CommonUtils.hasAddress(bean.getModule_id()));
          Intent toDetail=new Intent(getActivity(), ClassifyDetailActivity.class);
          toDetail.putExtra("com.velbevel.googlemapparcelable",listBean);
          startActivity(toDetail);
        }
        break;
    }
  }

  @Override public void onTelephoneClick(String phone) {
    mPhoneUtil.tel(phone);
  }
}
