package com.quaralin.ybirdsclient.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.common.RecyclerItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollectionPostClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollectionPostCommunityEntity;

import java.util.List;

/**
 * The user's posts or favourites of one kind (CollectionPostFragment). A click on a row comes with
 * the id ll_collection_post_item, one on its delete button, shown while the menu is turned on,
 * with delete_menu.
 */
public class CollectionPostAdapter<T> extends PagingAdapter<T> {

    private RecyclerItemClickListener mListener;
    private boolean mMenuOpen;

    public CollectionPostAdapter(RecyclerItemClickListener pListener, List<T> pList, String pAction,
                                 String pRequestTypeValue, String pRefreshState) {
        super(pList, R.layout.collection_post_menu_item, R.id.ll_collection_post_item, R.id.tv_title);
        mListener = pListener;
        // PagingAdapter reads this in setPagingList to choose between inserting rows and redrawing
        // all.
        setCurrRefreshState(pRefreshState);
    }

    /**
     * Shows or hides the delete button of every row.
     */
    public void turnOnOff(boolean pOpen) {
        mMenuOpen = pOpen;
        // Redraws every row, since each row's delete button changes.
        notifyDataSetChanged();
    }

    public void remove(int pPosition) {
        // A position outside the list is ignored.
        removeItem(pPosition);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        ItemHolder nHolder = super.onCreateViewHolder(pParent, pViewType);
        // The delete button shares the row's handler, so onItemClick gets the delete_menu view and
        // the listener tells the two by id.
        nHolder.itemView.findViewById(R.id.delete_menu).setOnClickListener(nHolder);
        return nHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder pHolder, int pPosition) {
        super.onBindViewHolder(pHolder, pPosition);
        // Set on every bind, since a recycled row keeps the visibility it had before.
        pHolder.itemView.findViewById(R.id.delete_menu).setVisibility(mMenuOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getTitle(T pItem) {
        if (pItem instanceof CollectionPostClassifyEntity.DataBean.ListsBean) {
            // A classified record carries no title, only its category.
            return ((CollectionPostClassifyEntity.DataBean.ListsBean) pItem).getCat_name();
        }
        return ((CollectionPostCommunityEntity.DataBean.ListsBean) pItem).getTitle();
    }

    @Override
    protected void onItemClick(View pView, int pPosition) {
        mListener.recyclerItemClick(pView, pPosition);
    }
}
