/*
 * Shows a paged list of prime entries in a four-column grid, with pull-down refresh and pull-up
 * paging. A swipe (onRefresh) or the fragment becoming visible (setUserVisibleHint) calls
 * doRequest, which asks ApiPrimeService for page mCurrPage+1. The Retrofit callback parses the
 * JSON, appends to mTotalRecords, updates PagingState and passes the list to the adapter through
 * notifyChanged. mIsLoading and the layout's both-direction flag hold off new swipes until
 * turnOffSwipeRefresh runs. Callbacks touch views only while the fragment is visible and mUnBinder
 * is set, because onDestroyView unbinds the views. Item clicks open list or detail activities.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velbevel.googlemap.common.NavigationList;
import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.ClassifyListActivity;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.activity.CommunityListActivity;
import com.quaralin.ybirdsclient.adapter.IndexMainAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiPrimeService;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PrimeListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.CommunityInfoUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.quaralin.ybirdsclient.view.ItemOffsetDecoration;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IndexMainFragment extends BaseFragment implements
  SwipyRefreshLayout.OnRefreshListener,
  IndexMainAdapter.MainItemClickListener {

  private static final String TAG = "IndexMainFragment";
  @BindView(R.id.sp_index_main_container) public SwipyRefreshLayout mSpContainer;
  @BindView(R.id.rv_index_main_content_layout) public RecyclerView mRvContent;
  /**
   * Created in onCreate; until then showTip's instanceof check fails and it shows nothing.
   */
  private ToastUtils mToast;
  private Unbinder mUnBinder;
  /* api data */
  private boolean mIsLoading;
  /* retrofit 2.0 */
  private Retrofit mRetrofit = YBirdsRetrofitUtils.getRetrofit();
  private ApiPrimeService mPrimeService = mRetrofit.create(ApiPrimeService.class);
  /**
   * Holds the most recent request so that onPause can cancel it.
   */
  private Call<ResponseBody> mCall;
  /**
   * Parameter
   */
  private Map<String, String> mCommonCheckParameters = ApiConfig.getCommonCheckParameters();
  /**
   * Rebuilt in doRequest with only the page key, and cleared again after a successful page or in
   * showTip.
   */
  private Map<String, String> mPageRowsPair = ApiConfig.getDynamicParameters();        // page & rows (page is current page you will request)
  /**
   * dataset
   */
  private List<PrimeListEntity.DataBean.ListsBean> mTotalRecords = new LinkedList<>();      // totalRecords
  /**
   * Nothing in this class adds to it. Errors pass this empty list to notifyChanged, so items
   * already on screen stay, and an empty state appears only when the adapter had nothing.
   */
  private List<PrimeListEntity.DataBean.ListsBean> mTempList = new LinkedList<>();
  /**
   * pagination
   */
  private PagingState mPagingState = new PagingState();
  /**
   * Main-thread handler for the delayed loads in setUserVisibleHint; onDestroy drops any of its
   * pending runnables.
   */
  private Handler mPostHandler = new Handler(Looper.getMainLooper());

  public static IndexMainFragment newInstance() {
    return new IndexMainFragment();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    Log.i(TAG, "setUserVisibleHint: isVisibleToUser => " +  isVisibleToUser);
    // Acts only when the page becomes visible and onDestroy has not yet nulled the state fields.
    if(isVisibleToUser && mTotalRecords != null && mPagingState != null) {
      // If nothing has been loaded, it shows the spinner after 300 ms and loads the first page.
      // Otherwise the delayed branch only re-sends the cached records to the adapter, and only if
      // at least one page was loaded.
      if(mTotalRecords.isEmpty() || mPagingState.mTotalPages == 0) {
        if(mPostHandler != null) {
          mPostHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              IndexMainFragment.this.turnOnSwipeRefresh();
              doRequest(mPagingState.mPullDown);
            }
          }, 300);
        }
      } else {
        if(mPostHandler != null) {
          mPostHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              if(mPagingState != null && mPagingState.mCurrPage != 0) {
                notifyChanged(mTotalRecords, mPagingState.mPullUp);
              }
            }
          }, 300);
        }
      }
    }
  }

  /**
   * ====================================================================================
   * network action
   * ====================================================================================
   */
  private void doRequest(@NonNull final String pCurrAction) {
    Log.i(TAG, "doRequest: Parameters => " +  mCommonCheckParameters);
    // A pull-down or a pending mRequestNewData restarts from the first page, so the paging state
    // is cleared before the page number below is computed from mCurrPage.
    if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
      mPagingState.clear();    // Condition is :: section switch request and pull down (need reset paging field)
    }
    mPageRowsPair.clear();
    // Asks for the page after the last loaded one: mCurrPage 0 gives page "1", and mCurrPage 2
    // gives "3".
    mPageRowsPair.put(ApiConfig.mParameter_Page_Key, String.valueOf(mPagingState.mCurrPage+1));
    // request
    mCall = mPrimeService.asyncFetchPrime(
      ApiConfig.mModule_SqInfo,
      ApiConfig.mMethod_GetPrimeList,
      mCommonCheckParameters,
      mPageRowsPair);
    // callback
    mCall.enqueue(new Callback<ResponseBody>() {
      // Keeps the action this request was made for, so the adapter and the error tips get the
      // action that triggered this response.
      String mUserAction = pCurrAction;

      @Override
      public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
        // A response that arrives after the fragment is hidden or its views are unbound is
        // dropped.
        if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
          if(response != null && response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK ) {
            ResponseBody nBody = response.body();
            if(nBody != null) {
              // 1. convert response2String
              try {
                // An OkHttp body can be read only once, so the string is kept and parsed twice
                // below: once as JSONObject and once by Gson.
                String nResponseContent = nBody.string();
                if(!TextUtils.isEmpty(nResponseContent)) { // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<< 2. begin convert to entity
                  Log.i(TAG, "onResponse: => " + nResponseContent );
                  // 3. convert json
                  JSONObject nObject = new JSONObject(nResponseContent);
                  String nReturnCode = nObject.getString("status");
                  String nReturnMsg = nObject.getString("msg");
                  // Status "1000" means success and "1003" an invalid token; any other status
                  // shows the server's msg as a toast.
                  switch (nReturnCode) {
                    case "1003": // token invalid
                      // Passes the response to ApiConfig.changeTokenForInvalid, then repeats the
                      // request with the same action if the views are still bound.
                      ApiConfig.changeTokenForInvalid(nResponseContent);
                      if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
                        doRequest(pCurrAction);       //  rerequest
                      } else return;
                      break;
                    case "1000":  // network request succeed
                      if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
                        Log.i(TAG, "onResponse: parse");
                        turnOffSwipeRefresh(0);
                        // Only a pull-down or a new-data request replaces the cache; a pull-up
                        // appends to it.
                        if (mPagingState.mPullDown.equals(pCurrAction) || mPagingState.mRequestNewData) {
                          mTotalRecords.clear();        // when refresh or change tab page should be clear caching
                        }
                        PrimeListEntity nEntity = new Gson().fromJson(nResponseContent, PrimeListEntity.class);
                        List<PrimeListEntity.DataBean.ListsBean> nLists = nEntity.getData().getLists();
                        mTotalRecords.addAll(nLists);
                        // Total pages are worked out once per paging cycle, at ten rows per page.
                        // For 25 rows, 25/10 = 2 with remainder 5, so there are 3 pages; 20 rows
                        // gives exactly 2; 0 rows gives 0. The start and end indexes mark the
                        // range this response added.
                        if(mPagingState.mTotalPages == 0) {
                          mPagingState.mTotalRows = Integer.decode(nEntity.getData().getTotalRows());
                          int nDivision = mPagingState.mTotalRows / 10;
                          int nMod = mPagingState.mTotalRows % 10;
                          mPagingState.mTotalPages = nMod > 0 ? ++nDivision : nDivision;
                          mPagingState.mCurrStartIndex = 0;
                          mPagingState.mCurrEndIndex = mTotalRecords.size();
                        } else {
                          mPagingState.mCurrStartIndex = mPagingState.mCurrEndIndex + 1;
                          mPagingState.mCurrEndIndex = mTotalRecords.size();
                        }
                        // mCurrPage counts the pages loaded so far; pullUpRequest compares it with
                        // mTotalPages to decide whether more pages remain.
                        mPagingState.mCurrPage++;
                        notifyChanged(mTotalRecords, mUserAction);
                        mPageRowsPair.clear();    // clear old requested page
                      } else return;
                      break;
                    // A server-side failure stops the spinner, keeps the items already shown and
                    // displays the server's message.
                    default: // other status codes
                      if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
                        turnOffSwipeRefresh(0);
                        notifyChanged(mTempList, mUserAction);
                        showTip(nReturnMsg);
                      } else return;
                  }
                }
              } catch (IOException | JSONException exception) {
                if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
                  turnOffSwipeRefresh(0);
                  notifyChanged(mTempList, mUserAction);
                  showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
                  Log.i(TAG, "onResponse: " + exception.getMessage());
                } else return;
              }
              // Reached after every branch that did not return, so the spinner and the gesture
              // lock are released before the body is closed.
              turnOffSwipeRefresh(0);
              nBody.close();
            }
          } else {
            // Any HTTP result other than a successful 200 is handled the same way as onFailure.
            if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
              turnOffSwipeRefresh(0);
              notifyChanged(mTempList, mUserAction);
              showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
            }
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called for transport errors and for calls cancelled in onPause; the UI is touched only
        // while the views are still bound.
        if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
          turnOffSwipeRefresh(0);
          notifyChanged(mTempList, mUserAction);
          showTip(getString(R.string.app_api_data_load_failure) + mUserAction);
          Log.i(TAG, "onFailure: " + t.getMessage());
        }
      }
    });
  }

  /**
   * Takes either a message string or a string resource id; any other type shows nothing. It also
   * empties the page parameter map, which doRequest rebuilds before each request.
   */
  private void showTip(@NonNull Object pTip) {
    if (IndexMainFragment.this.isVisible() && mUnBinder != null) {
      if(mToast instanceof ToastUtils) {
        if (pTip instanceof String) {
          mToast.showShortToast(pTip.toString());
        } else if (pTip instanceof Integer) {
          mToast.showShortToastByRes((Integer) pTip);
        }
      }
      if(mPageRowsPair != null) mPageRowsPair.clear();
    }
  }

  /**
   * ====================================================================================
   * lifecycle
   * ====================================================================================
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getActivity() returns an activity only once the fragment is attached, so the toast helper is
    // created here and not as a field initialiser.
    mToast = new ToastUtils(getActivity());
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // 1. get root view
    View nContainerView = inflater.inflate(R.layout.index_main_container, container, false);
    // 2. get injected view element
    mUnBinder = ButterKnife.bind(this, nContainerView);
    // 3. init other views resources
    mSpContainer.setColorSchemeResources(R.color.colorPrimary); // init swipe refresh listener && color
    mSpContainer.setOnRefreshListener(this);
    // Pauses Glide image requests while the list scrolls. Once scrolling stops, it clears Glide's
    // memory cache and resumes loading.
    mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            GlideManager.clearMemoryCache(getActivity());
            GlideManager.resume(IndexMainFragment.this);
            break;
          default:
            GlideManager.pause(IndexMainFragment.this);
        }
      }
    });
    return nContainerView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter starts with no items; data arrives later through notifyChanged, which reads the
    // adapter back from the RecyclerView.
    final IndexMainAdapter nMainAdapter = new IndexMainAdapter(this, null);
    nMainAdapter.setCurrRefreshState(mPagingState.mPullDown);
    GridLayoutManager nGridManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
    ItemOffsetDecoration nItemDecoration = new ItemOffsetDecoration();
    // The grid has four columns. View type 0 takes one column (four per row), type 2 takes two
    // (two per row), and every other type spans the full row.
    nGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        int nSpanSize = 4;
        switch (nMainAdapter.getItemViewType(position)) {
          case 0:
            nSpanSize = 1;
            break;
          case 2:
            nSpanSize = 2;
            break;
          default:
            break;
        }
        return nSpanSize;
      }
    });
    //// set others info
    mRvContent.addItemDecoration(nItemDecoration);
    mRvContent.setLayoutManager(nGridManager);
    mRvContent.setAdapter(nMainAdapter);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A retained instance keeps mTotalRecords and mPagingState across configuration changes while
    // its views are recreated. This is what lets setUserVisibleHint re-send cached records instead
    // of reloading.
    setRetainInstance(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    GlideManager.resume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancelling routes the pending callback to onFailure, where the visibility guard decides
    // whether the UI is touched; clearing the field leaves no stale call to cancel later.
    if(mCall != null) { mCall.cancel(); mCall = null; }
    GlideManager.pause(this);
    GlideManager.clearMemoryCache(getActivity());
  }

  @Override
  public void onDestroyView() {
    // Stops the spinner and resets mIsLoading while mSpContainer is still bound.
    turnOffSwipeRefresh(0);

    // unbind || release view
    if (mUnBinder != null) {
      // Unbinding nulls mSpContainer and mRvContent; setting mUnBinder to null makes every later
      // callback skip its UI work.
      mUnBinder.unbind();
      mUnBinder = null;
    }

    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes every delayed load posted by setUserVisibleHint, so none of them runs after
    // destruction.
    mPostHandler.removeCallbacksAndMessages(null);

    // release other object memory
    if(mPagingState != null ) {
      mPagingState.clear();
      mPagingState = null;
    }

    if( mTotalRecords != null) {
      mTotalRecords = null;
    }

    GlideManager.clearMemoryCache(getActivity());
  }

  @Override
  public void releaseState() {
    if(mPagingState != null ) {
      mPagingState.clear();
    }

    if(mTotalRecords != null && !mTotalRecords.isEmpty()) {
      mTotalRecords.clear();
    }
  }

  /**
   * ====================================================================================
   * actions
   * ====================================================================================
   */
  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    // Only turnOffSwipeRefresh resets mIsLoading, so later gestures are ignored until the current
    // request ends; disabling both directions also blocks the opposite swipe during the load.
    if (!mIsLoading) {
      mIsLoading = true; // block duplicate request
      mSpContainer.setBothDirection(false);
      if (SwipyRefreshLayoutDirection.TOP == direction) { // reload from the first page
        pullDownRequest();
      } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) { // load the next page
        pullUpRequest();
      }
    }
  }

  /**
   * True only when nothing has been loaded yet: the cache is empty and no total row count has been
   * stored.
   */
  private boolean ensureInit() {
    return mTotalRecords != null
      && mTotalRecords.isEmpty()
      && mPagingState != null
      && mPagingState.mTotalRows == 0;
  }

  private  void pullDownRequest() {
    if(mPagingState != null && mTotalRecords != null) {
      doRequest(mPagingState.mPullDown);
    }
  }

  /**
   * A bottom swipe before any data has loaded does a first-page load. From page 1 up to the page
   * before the last it fetches the next page. At the last page it stops the spinner and shows the
   * no-more-data tip. Other states send no request.
   */
  private void pullUpRequest() {
    if(ensureInit()) {
      doRequest(mPagingState.mPullDown);
    } else if(mPagingState.mCurrPage >= 1 && mPagingState.mCurrPage < mPagingState.mTotalPages) {
      doRequest(mPagingState.mPullUp);
    } else if(mPagingState.mCurrPage == mPagingState.mTotalPages) {
      turnOffSwipeRefresh(0);
      showTip(R.string.app_api_no_more_data);
    }
  }

  /**
   * Shows the spinner only if it is not already refreshing, and blocks swipes in both directions
   * while loading.
   */
  private void turnOnSwipeRefresh() {
    if(mSpContainer != null ) {
      if(!mSpContainer.isRefreshing()) {
        mSpContainer.setRefreshing(true);
        mSpContainer.setBothDirection(false);
      }
    }

  }

  /**
   * Always clears mIsLoading, even when the spinner is not showing; both swipe directions come
   * back only if the spinner was showing.
   */
  private void turnOffSwipeRefresh(long delay) {
    mIsLoading = false;
    if(mSpContainer != null ) {
      if(mSpContainer.isRefreshing()) {
        mSpContainer.setRefreshing(false);
        mSpContainer.setBothDirection(true);
      }
    }
  }

  /**
   * Passes the list to the adapter when it has items, or when it is empty and the adapter has
   * nothing to show yet. An empty list never replaces items already on screen, so a failed load
   * keeps the previous content.
   */
  private void notifyChanged(@NonNull List<PrimeListEntity.DataBean.ListsBean> pBeanList, String pUserAction) {
    if(mRvContent != null) {
      IndexMainAdapter nMainAdapter = (IndexMainAdapter) mRvContent.getAdapter();
      List<PrimeListEntity.DataBean.ListsBean> nList = nMainAdapter.getBeanList();
      if(!pBeanList.isEmpty() ||
        (pBeanList.isEmpty() && (nList == null || nList.isEmpty()))) {
        nMainAdapter.setCurrRefreshState(pUserAction);
        nMainAdapter.setPrimeList(pBeanList);
      }
    }
  }

  /**
   * ====================================================================================
   * events
   * ====================================================================================
   */
  @Override
  public void onMainItemClick(@NonNull View pView, int pPosition) {
    // Dispatches on the clicked view's id; each case reads the data it needs from the view's tag.
    switch (pView.getId()) {
      case R.id.ll_index_main_classify_info:
        NavigationCommunity nNavigation = new NavigationCommunity();
        // CommunityInfoUtils.getIdAndTitle turns the tag's string form into an array with the id
        // at index 0 and the title at index 1.
        String[] nStrs = CommunityInfoUtils.getIdAndTitle(getActivity(), String.valueOf(pView.getTag()));
        nNavigation.setId(nStrs[0]);
        nNavigation.setTitle(nStrs[1]);
        Intent nIntent = new Intent(getActivity(), CommunityListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity in the task and
        // delivers the intent to it instead of stacking another copy.
        nIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        nIntent.putExtra(AppCommonValue.PARCELABLE_KEY, (Parcelable) nNavigation);
        startActivity(nIntent);
        break;
      case R.id.cr_index_main_community_info:
        // Here the tag holds the list entry itself; a null tag opens nothing.
        PrimeListEntity.DataBean.ListsBean nListsBean = (PrimeListEntity.DataBean.ListsBean) pView.getTag();
        if(nListsBean != null) {
          NavigationCommunity nData = new NavigationCommunity(nListsBean.getId(), nListsBean.getTitle());
          Intent nDisplay = new Intent(getActivity(), CommunityDetailActivity.class);
          nDisplay.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          nDisplay.putExtra(AppCommonValue.PARCELABLE_KEY, (Parcelable) nData);
          startActivity(nDisplay);
        }
        break;
      case R.id.sl_index_main_fixed_classify:
        TextView nTextView = (TextView) pView.findViewById(R.id.tv_index_main_fixed_classify_kind);
        String nCatName = (String) nTextView.getText();
        // The text view's tag is a comma-separated string. Elements 1 and 2 go into NavigationList
        // with the displayed category name, and element 2 is also checked with
        // CommonUtils.hasAddress.
        String[] nStrArray = ((String) nTextView.getTag()).split(",");
        Intent tent = new Intent(getActivity(), ClassifyListActivity.class);
        NavigationList nav = new NavigationList(nStrArray[1], nStrArray[2], nCatName, CommonUtils.hasAddress(nStrArray[2]));
        tent.putExtra("com.velbevel.googlemapparcelable", (Parcelable) nav);
        startActivity(tent);
        return;
    }
  }
}
