/*
 * Lets the user arrange columns in two four-wide grids: added columns, one of them marked
 * selected, and recommended columns. The added list comes from the first source that has data: the
 * intent extra, the cached added JSON, the cached column JSON, or a network request. The
 * recommended list comes only from its cache. The edit button or a long press switches to edit
 * mode, where taps move added columns to the recommended grid and drags reorder them; leaving edit
 * mode saves both lists. jump() saves and returns the added list to the caller as the activity
 * result.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.adapter.MineItemViewProvider;
import com.quaralin.ybirdsclient.adapter.RecItemViewProvider;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ParseUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * <p>定制栏目Activity。
 */

public class CustomColumnActivity extends RxBaseActivity<String>
        implements View.OnClickListener, RecyclerItemSupport.ItemTouchHelperAdapter {
    private static final String TAG = CustomColumnActivity.class.getSimpleName();

    @BindView(R.id.bar_top_tool)           Toolbar mToolbar;
    @BindView(R.id.text_title)             TextView mTitle;
    @BindView(R.id.btn_edit)               Button mEdit;
    @BindView(R.id.text_tip)               TextView mTip;
    @BindView(R.id.layout_added_content)   RecyclerView mAddedView;
    @BindView(R.id.layout_recommend_content) RecyclerView mRecommendView;

    private MultiTypeAdapter mAddedAdapter;
    private MultiTypeAdapter mRecAdapter;

    private MineItemViewProvider mAddedProvider;

    private List<ColumnEntity> mAddedItems;
    private List<ColumnEntity> mRecItems;

    /**
     * Raw JSON read once in init() from the preferences keys "column_added", "column_recommend"
     * and "custom_column"; an empty string means nothing is cached.
     */
    private String mAddedJson;
    private String mRecommendJson;

    private ArrayList<ColumnEntity> mNavAddedItems; // 上个页面传递的已被添加的数据.

    private String mColumnJson;

    private boolean mState; // 控制长按效果.

    private ColumnEntity mPreSelectedItem; // 已选择的栏目.

    private RecyclerItemSupport.SimpleItemTouchHelperCallback mTouchHelperCallback; // 拖动删除回调.
    private RecyclerItemSupport mSupport;
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_column);
        mBinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // The title tag holds the mode: "0" is normal and "1" is editing; with any other
                // tag the button does nothing.
                if ("0".equals(mTitle.getTag())) {
                    modifyState(R.string.btn_complete, R.string.edit_custom_column, "1", true);
                } else if ("1".equals(mTitle.getTag())) {
                    modifyState(R.string.btn_edit, R.string.custom_column, "0", false);
                    // Both lists are saved only when edit mode is left, after the view state has
                    // been switched back.
                    complete();
                }
                break;
            // Reached by the toolbar navigation click, whose listener is also this activity, so
            // leaving by the toolbar saves and returns the list the same way a column tap does.
            default:
                jump();
                break;
        }
    }

    private void init() {
        mToolbar.setNavigationOnClickListener(this);
        mEdit.setOnClickListener(this);

        mAddedItems = new LinkedList<>();
        mRecItems = new LinkedList<>();

        // Null when the caller passes no such extra; initAddedColumn then falls back to the
        // caches.
        mNavAddedItems = getIntent().getParcelableArrayListExtra("column_added");

        mAddedJson = SPUtils.getString("column_added", "");
        mRecommendJson = SPUtils.getString("column_recommend", "");
        mColumnJson = SPUtils.getString("custom_column", "");

        // 被添加的栏目.
        initAddedColumn();

        // 推荐的栏目.
        initRecommendColumn();
    }

    /**
     * 初始化被添加的栏目.
     */
    private void initAddedColumn() {
        // Only the first non-empty source is used, so a list passed by the caller wins over
        // anything cached.
        if (mNavAddedItems != null && !mNavAddedItems.isEmpty()) {
            mAddedItems.addAll(mNavAddedItems);
            findSelected();
        } else if (!TextUtils.isEmpty(mAddedJson)) {
            Type type = new TypeToken<ArrayList<ColumnEntity>>(){}.getType();
            mAddedItems.addAll(ParseUtils.parseList(mAddedJson, type));
            findSelected();
        } else if (!TextUtils.isEmpty(mColumnJson)) {
            // Parsed at once, before the adapter below exists, which is why onNext must accept a
            // null adapter.
            onNext(mColumnJson);
        } else {
            // The response arrives later through onNext on this activity; RxLifecycle's
            // bindUntilEvent drops the subscription when the activity pauses.
            HttpManager.doRequest(ApiConfig.mModule_SqClass, ApiConfig.mMethod_GetList)
                    .doOnSubscribe(showLoadDialog())
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(this);
        }

        // The adapter wraps the same list object, so later edits to mAddedItems appear after a
        // notify call.
        mAddedAdapter = new MultiTypeAdapter(mAddedItems);
        mAddedProvider = new MineItemViewProvider(false);
        mAddedView.setLayoutManager(new GridLayoutManager(this, 4));
        mAddedAdapter.register(ColumnEntity.class, mAddedProvider);
        mAddedView.setAdapter(mAddedAdapter);

        // Must run before any modifyState call, because modifyState uses mSupport, which is set
        // there.
        addClickFunction();
    }

    @Override public void onNext(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Parsed items are appended, and the first one in the list becomes the selected
            // column.
            mAddedItems.addAll(ParseUtils.parse(s, ColumnEntity.class).getDataArray());
            changeColumn(0, mAddedItems.get(0));
            // 从缓存初始化时适配器尚未创建.
            if (mAddedAdapter != null) mAddedAdapter.notifyDataSetChanged();
            // The parsed items are stored as list JSON, the same format written by
            // complete(), so they are read back through parseList.
            SPUtils.put("column_added", ParseUtils.toJson(mAddedItems));
        }
    }

    /**
     * 修改状态.
     *
     * @param btnId 按钮文字的资源ID.
     * @param titleId 标题文字的资源ID.
     * @param tag 标题的Tag.
     * @param state 是否可以删除.
     */
    private void modifyState(int btnId, int titleId, String tag, boolean state) {
        // The click and long-click handlers read this to choose between delete or drag and plain
        // selection.
        mState = state;

        mEdit.setText(btnId);
        mTitle.setText(titleId);
        mTitle.setTag(tag);
        mTip.setVisibility(state ? View.VISIBLE : View.GONE);

        // The provider's display flag changes how every cell binds, so the whole list is rebound.
        mAddedProvider.setDisplay(state);
        mAddedAdapter.notifyDataSetChanged();

        // 绑定拖动事件.
        if (state) {
            // The callback is fetched again each time edit mode starts, so the long-click handler
            // uses the current one.
            mSupport.setHelperAdapter(this).addItemTouchHelper();
            mTouchHelperCallback = mSupport.getItemTouchCallback();
        } else {
            mSupport.removeItemTouchHelper();
        }
    }

    private void addClickFunction() {
        mSupport = RecyclerItemSupport.addTo(mAddedView)
                .setItemClickListener(new RecyclerItemSupport.OnItemClickListener() {

                    @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // In edit mode, positions 0 and 1 are never removed; tapping them selects
                        // the column and leaves, as in normal mode.
                        if (mState && position > 1)  {
                            /* 处理控件删除与选择标题交互. */

                            // 获取当前删除的Item.
                            ColumnEntity item = mAddedItems.get(position);

                            // 如果删除选择的栏目, 则从当前栏目后面选择一个.
                            if (item.isSelected()) {
                                item.setSelected(false);

                                // 判断是否到边界.
                                int newPosition = position + 1 < mAddedItems.size() ? position + 1 : 0;
                                ColumnEntity currItem = mAddedItems.get(newPosition);
                                currItem.setSelected(true);
                                mPreSelectedItem = currItem;
                            }

                            // 已添加的栏目中删除.
                            mAddedItems.remove(position);
                            // 推荐的新加的栏目放在第一个.
                            mRecItems.add(0, item);

                            // 通知适配器更新.
                            mAddedAdapter.notifyDataSetChanged();
                            // The removed column goes to the front of the recommended grid.
                            mRecAdapter.notifyItemInserted(0);
                        } else {
                            // Normal mode: the tapped column becomes the only selected one, then
                            // jump() saves and returns the list.
                            changeColumn(position, mAddedItems.get(position));
                            mAddedAdapter.notifyItemChanged(position);
                            jump(); // 结束当前Activity.
                        }
                    }
                }).setItemLongClickListener(new RecyclerItemSupport.OnItemLongClickListener() {
                    @Override public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                        // mTouchHelperCallback stays null until edit mode has been entered once.
                        if (mState && mTouchHelperCallback != null) {
                            /* 处理长按与拖动出栏目显示与删除交互. */

                            // 前面三个栏目不能拖动.
                            mTouchHelperCallback.setDragEnabled(position > 2);
                        } else if ("0".equals(mTitle.getTag())) {
                            // A long press outside edit mode enters it, the same as the edit
                            // button.
                            modifyState(R.string.btn_complete, R.string.edit_custom_column, "1", true);
                        }

                        return false;
                    }
                });
    }

    @Override public boolean onItemMove(int fromPosition, int toPosition) {
        // Any drag to or from index 0 or 1 is refused, so those two columns can neither move nor
        // be displaced.
        if (fromPosition < 2 || toPosition < 2) { // 改变RecyclerView的拖动范围，前两个不能拖动
            return false;
        }

        // Example: dragging index 4 onto index 3 swaps the two entries and tells the adapter about
        // the move.
        Collections.swap(mAddedItems, fromPosition, toPosition);
        mAddedAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override public void onItemDismiss(int position) {
    }

    /**
     * 查找使用者选择的栏目.
     */
    private void findSelected() {
        // Each selected entry passes through changeColumn, which clears the previous one, so only
        // the last flagged entry stays selected: flags at 1 and 3 leave only 3 set.
        for (int i = 0, len = mAddedItems.size(); i < len; i ++) {
            ColumnEntity entity = mAddedItems.get(i);
            if (entity.isSelected()) {
                changeColumn(i, entity);
            }
        }
    }

    /**
     * 改变当前被选中栏目.
     *
     * @param currPosition 当前被选中的位置.
     * @param currEntity 当前被选中的栏目.
     */
    private void changeColumn(int currPosition, ColumnEntity currEntity) {
        // mPreSelectedItem tracks the single selected column; clearing it first keeps only one
        // flag set through this path.
        if (mPreSelectedItem != null) mPreSelectedItem.setSelected(false);
        mPreSelectedItem = currEntity;
        mPreSelectedItem.setSelected(true);
    }

    private void initRecommendColumn() {
        // The recommended list has no network fallback; without a cache it starts empty.
        if (!TextUtils.isEmpty(mRecommendJson)) {
            Type type = new TypeToken<ArrayList<ColumnEntity>>(){}.getType();
            mRecItems.addAll(ParseUtils.parseList(mRecommendJson, type));
        }

        mRecAdapter = new MultiTypeAdapter(mRecItems);
        mRecAdapter.register(ColumnEntity.class, new RecItemViewProvider());
        mRecommendView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecommendView.setAdapter(mRecAdapter);

        addClickListener();
    }

    /**
     * 添加推荐栏目点击事件.
     */
    private void addClickListener() {
        RecyclerItemSupport.addTo(mRecommendView).setItemClickListener(
                new RecyclerItemSupport.OnItemClickListener() {
            @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (!mRecItems.isEmpty()) {
                    ColumnEntity targetItem = mRecItems.remove(position);
                    mRecAdapter.notifyItemRemoved(position);
                    // The tapped column is appended to the end of the added list; this listener
                    // ignores mState, so it works in either mode.
                    mAddedItems.add(targetItem);
                    mAddedAdapter.notifyItemInserted(mAddedItems.size() - 1);

                    // The cache is cleared here at once because complete() skips empty lists and
                    // would leave the old JSON in place.
                    if (mRecItems.isEmpty()) SPUtils.put("column_recommend", "");
                }
            }
        });
    }

    /**
     * 完成操作.
     */
    private void complete() {
        // 缓存推荐栏目.
        if (!mRecItems.isEmpty())
            SPUtils.put("column_recommend", ParseUtils.toJson(mRecItems));

        // 缓存被添加的栏目.
        if (!mAddedItems.isEmpty())
            SPUtils.put("column_added", ParseUtils.toJson(mAddedItems));
    }

    /**
     * This method only calls the superclass; unlike jump(), it neither saves nor sets a result
     * itself.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns a copy as an ArrayList under "column_added". When the added list is empty, it
     * finishes without saving and without setting a result.
     */
    public void jump() {
        if (! mAddedItems.isEmpty()) {
            complete();

            Intent dataTent = new Intent();
            dataTent.putParcelableArrayListExtra("column_added", new ArrayList<>(mAddedItems));
            setResult(RESULT_OK, dataTent);
            finish();
        } else {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, so they must not be used after this.
        mBinder.unbind();
    }
}
