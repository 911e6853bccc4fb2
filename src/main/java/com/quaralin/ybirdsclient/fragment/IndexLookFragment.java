/*
 * Shows the user's chosen news columns as tabs over a ViewPager and keeps track of which column is
 * selected. The column list comes from the first source that has data: the saved added-column
 * JSON, then the cached full column JSON, then a server request whose reply arrives in onNext.
 * changeColumn moves the selected flag between entities, and after each change the list is turned
 * back into mAddedJson, so the selection is kept both in the state bundle and in SPUtils. The
 * custom button opens CustomColumnActivity with request code 2, and its result replaces the list
 * in place.
 */
package com.quaralin.ybirdsclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.CustomColumnActivity;
import com.quaralin.ybirdsclient.adapter.ColumnPagerAdapter;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ParseUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的观世界逻辑
 */

public class IndexLookFragment extends RxBaseFragment<String> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Butter Knife sets these view fields directly from IndexLookFragment_ViewBinding, so they
     * cannot be private.
     */
    @BindView(R.id.layout_columns)
    RecyclerTabLayout mTabs;

    @BindView(R.id.btn_custom_column)
    ImageButton mBtnCustom;

    @BindView(R.id.layout_column_container)
    ViewPager mContainer;

    /**
     * Stays null until bind() runs with a non-empty list, which is why releaseState checks it.
     */
    private ColumnPagerAdapter mAdapter;

    /**
     * The adapter is built from this list, which is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<ColumnEntity> mAddedColumn;
    /**
     * Only the previous entity is cleared on each change, so a single flagged entity is kept as
     * long as every change goes through changeColumn.
     */
    private ColumnEntity mCurrSelectedColumn;

    private int mCurrSelectedIndex;

    /**
     * Raw column response, kept so that later launches can skip the network request.
     */
    private String mColumnJson;
    /**
     * The added list as JSON, including each entity's selected flag; it is rewritten after every
     * selection change.
     */
    private String mAddedJson;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder mBinder;

    private static final String TAG = "LookWorldFragment";

    public IndexLookFragment() {}

    public static IndexLookFragment newInstance() {
        return new IndexLookFragment();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddedColumn = new ArrayList<>();
        // Reads the saved bundle if there is one, otherwise the persisted SPUtils values.
        getData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.index_look_world, container, false);
        mBinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnCustom.setOnClickListener(this);

        // The first non-empty source wins; for example, with no added JSON but cached column JSON,
        // the list is parsed from the cache and the first column is selected.
        if (!TextUtils.isEmpty(mAddedJson)) {// 直接获取内存缓存的数据
            // A TypeToken is needed because the generic element type of ArrayList is erased at
            // runtime.
            Type type = new TypeToken<ArrayList<ColumnEntity>>(){}.getType();
            addTo(ParseUtils.parseList(mAddedJson, type));
            // Restores the selected index from the stored flags before bind() moves the tabs to
            // it.
            findSelected();
            bind();
        } else if (!TextUtils.isEmpty(mColumnJson)) {// 从缓存中获取
            addChangeBind(mColumnJson);
        } else {// 从服务器获取
            // The request is dropped when the view is destroyed, so an answer that comes after
            // that never reaches onNext.
            HttpManager.doRequest("SqClass", "getList")
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A retained instance keeps its fields across configuration changes, and onCreate is not
        // called again for it.
        setRetainInstance(true);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the values reloaded here are used by the next view
        // creation, not the current one.
        getData(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the latest selection so that the next cold start opens on the same column.
        SPUtils.put("column_added", mAddedJson);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both bundle keys match the SPUtils keys read in getData.
        outState.putString("custom_column", mColumnJson);
        outState.putString("column_added", mAddedJson);
    }

    @Override
    public void onNext(String s) {
        // An empty reply binds nothing and leaves the cache untouched.
        if (!TextUtils.isEmpty(s)) {
            addChangeBind(s);
            mColumnJson = s;
            SPUtils.put("custom_column", mColumnJson);
        }
    }

    @Override
    public void releaseState() {
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取用户设置
     */
    private void getData(Bundle saveState){
        if (saveState != null) {
            // Missing keys default to "", which the isEmpty checks treat as having no data.
            mColumnJson = saveState.getString("custom_column", "");
            mAddedJson = saveState.getString("column_added", "");
        } else {
            mColumnJson = SPUtils.getString("custom_column", "");
            mAddedJson = SPUtils.getString("column_added", "");
        }
    }

    /**
     * 设置指定栏目，并绑定
     */
    private void addChangeBind(String json){
        // Replaces the list with the parsed columns and selects the first one, dropping any
        // earlier selection.
        addTo(ParseUtils.parse(json, ColumnEntity.class).getDataArray());
        if (!mAddedColumn.isEmpty()) {
            changeColumn(0, mAddedColumn.get(0));
        }
        mAddedJson = ParseUtils.toJson(mAddedColumn);
        bind();
    }

    private void addTo(List<ColumnEntity> list) {
        mAddedColumn.clear();
        mAddedColumn.addAll(list);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping to page 2 moves the flag to entry 2 and sets mCurrSelectedIndex to
        // 2.
        changeColumn(position, mAddedColumn.get(position));
        mAddedJson = ParseUtils.toJson(mAddedColumn);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), CustomColumnActivity.class);
        intent.putParcelableArrayListExtra("column_added", mAddedColumn);
        // Request code 2 is the one handled in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    ArrayList<ColumnEntity> newList = data.getParcelableArrayListExtra("column_added");
                    // A null or empty result keeps the current list, so the pager never ends up
                    // empty.
                    if(newList == null || newList.isEmpty()){
                        return;
                    }
                    mAddedColumn.clear();
                    mAddedColumn.addAll(newList);

                    findSelected();

                    // The pager and the tab strip are both notified before the selected tab is
                    // restored.
                    mAdapter.notifyDataSetChanged();
                    mTabs.getAdapter().notifyDataSetChanged();
                    mTabs.setCurrentItem(mCurrSelectedIndex, true);
                    mAddedJson = ParseUtils.toJson(mAddedColumn);
                }
                break;
            default:
                break;

        }
    }

    private void bind() {
        // With an empty list no adapter is created and the pager stays blank.
        if(!mAddedColumn.isEmpty()){
            mAdapter = new ColumnPagerAdapter(getChildFragmentManager(), mAddedColumn);
            mContainer.addOnPageChangeListener(this);
            mContainer.setOffscreenPageLimit(1);
            mContainer.setAdapter(mAdapter);
            mTabs.setUpWithViewPager(mContainer);
            mTabs.setCurrentItem(mCurrSelectedIndex, true);
        }
    }

    private void findSelected(){
        int size = mAddedColumn.size();
        // The loop does not stop at the first match, so if entries 1 and 3 are both flagged, entry
        // 1 is cleared and index 3 stays selected.
        for (int i = 0; i < size; i++) {
            ColumnEntity entity = mAddedColumn.get(i);
            if(entity.isSelected()){
                changeColumn(i, entity);
            }
        }
    }

    /**
     * Moves the selection: the flag on the old column is cleared before it is set on the new one.
     */
    private void changeColumn(int index, ColumnEntity entity) {
        if (mCurrSelectedColumn != null) {
            mCurrSelectedColumn.setSelected(false);
        }
        mCurrSelectedIndex = index;
        mCurrSelectedColumn = entity;
        mCurrSelectedColumn.setSelected(true);
    }
}
