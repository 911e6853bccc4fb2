/*
 * Shows the latest community posts as PagingAdapter rows titled from each record, and passes row
 * clicks on to DynamicItemClickListener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityInfoEntity;

import java.util.List;

/**
 * The latest community posts (IndexCommunityFragment): full-width rows (view type 1) with the id
 * rl_index_community_dynamic_info and the record in the tag.
 */
public class IndexCommunityAdapter extends PagingAdapter<CommunityInfoEntity.DataBean.ListsBean> {

    private DynamicItemClickListener mListener;

    public IndexCommunityAdapter(DynamicItemClickListener pListener, List<CommunityInfoEntity.DataBean.ListsBean> pList) {
        super(pList, R.layout.column_item_type_no_pic, R.id.rl_index_community_dynamic_info, R.id.text_title);
        mListener = pListener;
    }

    @Override
    public int getItemViewType(int pPosition) {
        // Every position reports type 1; PagingAdapter's onCreateViewHolder ignores the type, so
        // only the layout manager or span logic can use it.
        return 1;
    }

    @Override
    protected String getTitle(CommunityInfoEntity.DataBean.ListsBean pItem) {
        return pItem.getTitle();
    }

    @Override
    protected void onItemClick(View pView, int pPosition) {
        mListener.dynamicItemClick(pView, pPosition);
    }

    public interface DynamicItemClickListener {
        void dynamicItemClick(View pView, int pPosition);
    }
}
