/*
 * Shows the posts of a community column as PagingAdapter rows titled from each record, and passes
 * row clicks on to ListItemClickListener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityListEntity;

import java.util.List;

/**
 * The posts of a community column (CommunityListFragment).
 */
public class CommunityListAdapter extends PagingAdapter<CommunityListEntity.DataBean.ListsBean> {

    private ListItemClickListener mListener;

    public CommunityListAdapter(ListItemClickListener pListener, List<CommunityListEntity.DataBean.ListsBean> pList) {
        // NO_ID leaves the row without an id, so the listener has only the position and the record
        // in the row's tag to work with.
        super(pList, R.layout.column_item_type_no_pic, View.NO_ID, R.id.text_title);
        mListener = pListener;
    }

    @Override
    protected String getTitle(CommunityListEntity.DataBean.ListsBean pItem) {
        return pItem.getTitle();
    }

    @Override
    protected void onItemClick(View pView, int pPosition) {
        mListener.recyclerItemClick(pView, pPosition);
    }

    public interface ListItemClickListener {
        void recyclerItemClick(View pView, int pPosition);
    }
}
