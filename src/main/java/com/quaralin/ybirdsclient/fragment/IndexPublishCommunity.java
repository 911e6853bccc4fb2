/*
 * Lists community columns and opens the publish screen for a tapped one, asking signed-out users
 * to log in first. It posts itself on the inherited mHandler 100 ms after the view appears, and
 * run issues one network request. onNext copies the reply into mItems, minus its first two
 * columns. mItems and the adapter are created in onCreate, so they outlive a destroyed view, and a
 * recreated view reuses them without reloading. Taps go through RecyclerItemSupport to
 * onItemClicked, which indexes into mItems.
 */
package com.quaralin.ybirdsclient.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PublishCommunityInfoActivity;
import com.quaralin.ybirdsclient.adapter.CommunityMenuProvider;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class IndexPublishCommunity extends RxBaseFragment<ColumnEntity> implements RecyclerItemSupport.OnItemClickListener, Runnable {

    private static final String TAG = "IndexPublishCommunity";

    MultiTypeAdapter mAdapter;
    /**
     * Filled only by onNext; positions in this list match adapter positions, which onItemClicked
     * relies on.
     */
    List<ColumnEntity> mItems;

    public Unbinder mBinder;

    @BindView(R.id.layout_community_menu)
    RecyclerView mCommunityMenu;


    public static IndexPublishCommunity newInstance() {
        return new IndexPublishCommunity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than per view, so loaded columns survive onDestroyView.
        init();
    }

    private void init() {
        mItems = new ArrayList<>();
        mAdapter = new MultiTypeAdapter(mItems);
        mAdapter.register(ColumnEntity.class, new CommunityMenuProvider());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.publish_community_menu, container, false);
        mBinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommunityMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCommunityMenu.setAdapter(mAdapter);
        // Sends item taps to onItemClicked.
        RecyclerItemSupport.addTo(mCommunityMenu).setItemClickListener(this);
        if (mItems.isEmpty()) {
            mHandler.postDelayed(this, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips reposting when no view has been bound. Removing first keeps a
        // single pending load alongside the one posted from onViewCreated.
        if (mItems.isEmpty() && mCommunityMenu != null) {
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void run() {
        load();
    }


    private void load() {
        // Nothing is cached here, so every load is a network request, and it is cut off at
        // onPause.
        HttpManager.doRequest("SqClass", "getList", ColumnEntity.class)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(this);
    }

    /*
     * 跳过前两个栏目
     * */
    @Override
    public void onNext(ColumnEntity columnEntity) {
        if (columnEntity != null) {
            List<ColumnEntity> item = columnEntity.getDataArray();
            mItems.clear();
            // Starting at index 2 drops the first two columns. For example, five columns from the
            // server show as three; a reply with two or fewer leaves mItems empty, so the next
            // onResume posts another load.
            for (int index = 2; index < item.size(); index++) {
                mItems.add(item.get(index));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
        // Signed-out users get a dialog whose confirm opens LoginActivity and whose cancel does
        // nothing.
        if (!CheckReadSaveUserInfo.isLogin()) {
            LoginDialogUtils.showDialog(getActivity(), new ButtonClickCallback() {
                @Override
                public void onSure() {
                    ActivityUtils.skip(getActivity(), LoginActivity.class);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            ColumnEntity entity = mItems.get(position);
            Intent intent = new Intent(getActivity(), PublishCommunityInfoActivity.class);
            // The tapped column is passed to the publish screen under PARCELABLE_KEY.
            intent.putExtra(AppCommonValue.PARCELABLE_KEY, entity);
            startActivity(intent);
        }
    }
}
