package com.quaralin.ybirdsclient.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.common.AppCommonValue;

import java.util.List;

/**
 * What the paged lists of the older screens share: one row per record, showing its title, with the
 * row's id telling the click listener what was clicked and the record in its tag. The fragment
 * hands over its whole list after each page; after a pull-up that only added records the new rows
 * are inserted, else the list is drawn again.
 */
public abstract class PagingAdapter<T> extends RecyclerView.Adapter<PagingAdapter.ItemHolder> {

    private List<T> mPagingList;
    private String mRefreshState;
    private int mShownCount;
    private int mLayoutId;
    private int mItemId;
    private int mTitleId;

    /**
     * @param pLayoutId the row layout
     * @param pItemId   the id the row gets, which the listener switches on
     * @param pTitleId  the TextView of the row that shows the title
     */
    protected PagingAdapter(List<T> pList, int pLayoutId, int pItemId, int pTitleId) {
        mPagingList = pList;
        // mShownCount is the count the RecyclerView was last told about, kept apart from the list
        // because the fragment may grow the same list object in place.
        mShownCount = getItemCount();
        mLayoutId = pLayoutId;
        mItemId = pItemId;
        mTitleId = pTitleId;
    }

    protected abstract String getTitle(T pItem);

    protected abstract void onItemClick(View pView, int pPosition);

    public List<T> getPagingList() {
        return mPagingList;
    }

    public void setCurrRefreshState(String pState) {
        mRefreshState = pState;
    }

    public void setPagingList(List<T> pList) {
        // Read before the list is replaced: e.g. 20 rows shown and a page of 10 added gives
        // notifyItemRangeInserted(20, 10).
        int nOldCount = mShownCount;
        mPagingList = pList;
        mShownCount = getItemCount();
        // Any other state, or a list that did not grow, redraws everything.
        if (AppCommonValue.LATER_ON_PULL_UP.equals(mRefreshState) && mShownCount > nOldCount) {
            notifyItemRangeInserted(nOldCount, mShownCount - nOldCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * @return the record at that position, null for a position outside the list
     */
    public T getItem(int pPosition) {
        // Guards both ends, so removeItem can pass any position.
        return pPosition >= 0 && pPosition < getItemCount() ? mPagingList.get(pPosition) : null;
    }

    protected void removeItem(int pPosition) {
        if (getItem(pPosition) != null) {
            mPagingList.remove(pPosition);
            // Kept in step with the list so the next inserted range starts at the right row.
            mShownCount--;
            notifyItemRemoved(pPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mPagingList == null ? 0 : mPagingList.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        View nView = LayoutInflater.from(pParent.getContext()).inflate(mLayoutId, pParent, false);
        // Every row gets the same id; the listener tells rows apart by position or by the record
        // in the tag.
        nView.setId(mItemId);
        return new ItemHolder(this, nView, mTitleId);
    }

    @Override
    public void onBindViewHolder(ItemHolder pHolder, int pPosition) {
        T nItem = mPagingList.get(pPosition);
        // The tag holds the record so the click listener can read it from the view.
        pHolder.itemView.setTag(nItem);
        pHolder.mTitle.setText(getTitle(nItem));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTitle;
        private PagingAdapter mAdapter;

        ItemHolder(PagingAdapter pAdapter, View pItemView, int pTitleId) {
            super(pItemView);
            mAdapter = pAdapter;
            // pTitleId must be in the row layout; binding writes to it without a check.
            mTitle = (TextView) pItemView.findViewById(pTitleId);
            pItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View pView) {
            // The position is read at click time; it is NO_POSITION while a change is pending.
            int nPosition = getAdapterPosition();
            if (nPosition != RecyclerView.NO_POSITION) {
                mAdapter.onItemClick(pView, nPosition);
            }
        }
    }
}
