/*
 * Runs a keyword search against either the classified or the community search action. One
 * RecyclerView shows either the stored search history or the results. mItems is the adapter's
 * backing list; it holds String history words or result beans, and showItems replaces its contents
 * in place. search records the word in mHistory, saves the history as JSON through SPUtils and
 * sends the request. doRequest parses the reply and, on an invalid-token status, refreshes the
 * token and sends the same request again.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.HistoryProvider;
import com.quaralin.ybirdsclient.adapter.SearchItemProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiSearchService;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.IconItemClickListener;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ResultDataInnerArray;
import com.quaralin.ybirdsclient.domain.model.bean.entity.SearchNewClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.SearchNewCommunityEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationSearch;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CommonUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.velbevel.googlemap.common.NavigationList;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索: classified posts (type "0") or community posts (type "1") of the current country, within
 * the category of the NavigationSearch when it has one. The list shows the words searched before
 * until a search answers; a word searches again, a result opens its detail or article.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
        RecyclerItemSupport.OnItemClickListener, IconItemClickListener {
    private static final String TAG = "SearchActivity";
    private static final String HISTORY_KEY = "search_history";
    /**
     * search drops the oldest word past this count, so the history never holds more than ten
     * words.
     */
    private static final int HISTORY_SIZE = 10;

    private EditText mKey;
    private NavigationSearch mNavigation;
    /**
     * Handed to the adapter as its data. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Newest first and free of duplicates. It is loaded from JSON in onCreate and written back
     * after every change.
     */
    private List<String> mHistory;
    private MultiTypeAdapter mAdapter;
    private ToastUtils mToast;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mToast = new ToastUtils(this);
        mNavigation = getIntent().getParcelableExtra(AppCommonValue.PARCELABLE_KEY);
        // A missing preference falls back to "[]", so the first run starts with an empty history.
        mHistory = mGson.fromJson(SPUtils.getString(HISTORY_KEY, "[]"), new TypeToken<List<String>>() {
        }.getType());

        mKey = (EditText) findViewById(R.id.et_search_key);
        // The hint shows the category name when the NavigationSearch has one.
        if (!TextUtils.isEmpty(mNavigation.getCatName())) {
            mKey.setHint(mNavigation.getCatName());
        }
        mKey.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the history in place of the last results.
                if (s.length() == 0) {
                    showItems(mHistory);
                }
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        // Rows are drawn by type: a String as a history row, and each ListBean type as a search
        // result.
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(String.class, new HistoryProvider(this));
        mAdapter.register(SearchNewClassifyEntity.ListBean.class, new SearchItemProvider<SearchNewClassifyEntity.ListBean>());
        mAdapter.register(SearchNewCommunityEntity.ListBean.class, new SearchItemProvider<SearchNewCommunityEntity.ListBean>());
        RecyclerView nContent = (RecyclerView) findViewById(R.id.layout_content);
        nContent.setLayoutManager(new LinearLayoutManager(this));
        nContent.setAdapter(mAdapter);
        RecyclerItemSupport.addTo(nContent).setItemClickListener(this);
        // The screen opens on the history list.
        showItems(mHistory);
    }

    /**
     * Type "1" selects the community module; any other value, null included, selects classified.
     */
    private boolean isCommunity() {
        return "1".equals(mNavigation.getType());
    }

    /**
     * Copies pItems into mItems and redraws; passing mHistory shows the history without sharing
     * the list object.
     */
    private void showItems(List<?> pItems) {
        mItems.clear();
        mItems.addAll(pItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                search(mKey.getText().toString().trim());
                break;
        }
    }

    /**
     * An empty word asks for one; any other is remembered first (newest on top) and sent.
     */
    private void search(String pWord) {
        if (TextUtils.isEmpty(pWord)) {
            mToast.showShortToast("请输入搜索内容");
            return;
        }
        // Removing the word first keeps each word once and moves a repeat to the top. For example,
        // [a, b, c] searching b gives [b, a, c]. With ten words stored, a new one is added at 0
        // and index 10, the oldest, is removed.
        mHistory.remove(pWord);
        mHistory.add(0, pWord);
        if (mHistory.size() > HISTORY_SIZE) {
            mHistory.remove(HISTORY_SIZE);
        }
        SPUtils.put(HISTORY_KEY, mGson.toJson(mHistory));

        Map<String, String> nFields = new HashMap<>();
        nFields.put("keyword", pWord);
        // The country always comes from ApiConfig.COUNTRY_ID. The category id is sent only when
        // the NavigationSearch has one.
        nFields.put(ApiConfig.mParameter_CountryId_Key, ApiConfig.COUNTRY_ID);
        if (!TextUtils.isEmpty(mNavigation.getCatId())) {
            nFields.put(ApiConfig.mParameter_CatId_Key, mNavigation.getCatId());
        }
        // Always requests the first page, with 20 rows.
        nFields.put(ApiConfig.mParameter_Page_Key, "1");
        nFields.put("rows", "20");
        doRequest(nFields);
    }

    /**
     * pFields is final so the invalid-token branch can send the same fields again.
     */
    private void doRequest(final Map<String, String> pFields) {
        YBirdsRetrofitUtils.getRetrofit().create(ApiSearchService.class)
                .searchAction(isCommunity() ? ApiConfig.mModule_SqInfo : ApiConfig.mModule_ClassifiedInfo,
                        "searchAction", ApiConfig.getCommonCheckParameters(), pFields)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String nContent = response.body().string().trim();
                            JSONObject nObject = new JSONObject(nContent);
                            switch (nObject.getString("status")) {
                                case "1000":
                                    // isCommunity picks the entity class that matches the module
                                    // the request went to. The parsed ListBean type therefore
                                    // matches a registered provider.
                                    ResultDataInnerArray<?> nResult = mGson.fromJson(nContent, isCommunity()
                                            ? SearchNewCommunityEntity.class : SearchNewClassifyEntity.class);
                                    showItems(nResult.getData().getLists());
                                    // An answer with no results leaves the list empty and says so,
                                    // rather than falling back to the history.
                                    if (mItems.isEmpty()) {
                                        mToast.showShortToast("没有找到相关信息");
                                    }
                                    break;
                                case "1003":
                                    // The whole reply is passed on to update the token, then the
                                    // identical request is sent again.
                                    ApiConfig.changeTokenForInvalid(nContent);
                                    doRequest(pFields);
                                    break;
                                default:
                                    mToast.showShortToast(nObject.getString("msg"));
                                    break;
                            }
                        } catch (IOException | JSONException | NullPointerException e) {
                            // A null body, a missing data field or unreadable JSON all end here
                            // with the generic load-failure toast.
                            mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mToast.showShortToastByRes(R.string.app_api_data_load_failure);
                    }
                });
    }

    @Override
    public void onItemClicked(RecyclerView rv, int position, View v) {
        // position indexes mItems, which is exactly what the adapter shows.
        Object nItem = mItems.get(position);
        if (nItem instanceof String) {
            // Putting the word in the box keeps the box in step with the results of the new
            // search.
            mKey.setText((String) nItem);
            search((String) nItem);
        } else if (nItem instanceof SearchNewClassifyEntity.ListBean) {
            SearchNewClassifyEntity.ListBean nBean = (SearchNewClassifyEntity.ListBean) nItem;
            Intent nDetail = new Intent(this, ClassifyDetailActivity.class);
            // The classified detail screen reads a NavigationList under this key. Whether the post
            // has an address is derived from its module_id.
            nDetail.putExtra("com.velbevel.googlemapparcelable", new NavigationList(nBean.getId(),
                    nBean.getModule_id(), nBean.getCat_name(), CommonUtils.hasAddress(nBean.getModule_id())));
            startActivity(nDetail);
        } else {
            // Any other row is taken to be a community result, the only other type registered.
            SearchNewCommunityEntity.ListBean nBean = (SearchNewCommunityEntity.ListBean) nItem;
            Intent nArticle = new Intent(this, CommunityDetailActivity.class);
            nArticle.putExtra(AppCommonValue.PARCELABLE_KEY, new NavigationCommunity(nBean.getId(), nBean.getTitle()));
            startActivity(nArticle);
        }
    }

    /**
     * The delete icon of a remembered word.
     */
    @Override
    public void iconClick(View pView, int pPosition) {
        // pPosition indexes mHistory directly. This works because history rows are shown in
        // mHistory's order; after the change, the list is redrawn from the updated history.
        mHistory.remove(pPosition);
        SPUtils.put(HISTORY_KEY, mGson.toJson(mHistory));
        showItems(mHistory);
    }
}
