/*
 * Shows the chosen community posts as PagingAdapter rows. getBeanList and setPrimeList only expose
 * the base paging list under these names, so setPrimeList gets the insert-or-redraw handling of
 * setPagingList.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PrimeListEntity;

import java.util.List;

/**
 * The chosen community posts (IndexMainFragment): full-width rows (view type 1) with the id
 * cr_index_main_community_info and the record in the tag.
 */
public class IndexMainAdapter extends PagingAdapter<PrimeListEntity.DataBean.ListsBean> {

    private MainItemClickListener mListener;

    public IndexMainAdapter(MainItemClickListener pListener, List<PrimeListEntity.DataBean.ListsBean> pList) {
        super(pList, R.layout.column_item_type_no_pic, R.id.cr_index_main_community_info, R.id.text_title);
        mListener = pListener;
    }

    public List<PrimeListEntity.DataBean.ListsBean> getBeanList() {
        return getPagingList();
    }

    public void setPrimeList(List<PrimeListEntity.DataBean.ListsBean> pList) {
        // Unless setCurrRefreshState has marked a pull-up, setPagingList redraws the whole list
        // instead of inserting the new rows.
        setPagingList(pList);
    }

    @Override
    public int getItemViewType(int pPosition) {
        // Every row shares type 1, so any recycled holder can serve any position.
        return 1;
    }

    @Override
    protected String getTitle(PrimeListEntity.DataBean.ListsBean pItem) {
        return pItem.getTitle();
    }

    @Override
    protected void onItemClick(View pView, int pPosition) {
        mListener.onMainItemClick(pView, pPosition);
    }

    public interface MainItemClickListener {
        void onMainItemClick(View pView, int pPosition);
    }
}
