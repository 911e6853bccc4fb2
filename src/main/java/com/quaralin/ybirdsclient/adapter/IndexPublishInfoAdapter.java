/*
 * Turns a mixed list of Integer markers, category beans and community beans into rows. The class
 * of each item chooses its view type, and a null or empty list gives one state row. Title rows get
 * no listener. Every other row reports its adapter position to PublishItemClickListener, which can
 * fetch the item with getItem and tell rows apart by their id. The holder finds an icon only in
 * the menu layout and otherwise treats the whole view as the text.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityBean;

import java.util.List;

/**
 * The publish menu (IndexPublishInfoFragment): the markers 1 and 2 (Integer, view type 2) are the
 * titles of the classified and the community part, each followed by its menus, first-level
 * categories (type 1) or community kinds (type 3), cells with the id layout_publish_menu_item.
 * Without content one row (type 0, tv_index_publish_load_state) tells the load state, its tag the
 * state's string: loading until a list came, then load failure.
 */
public class IndexPublishInfoAdapter extends RecyclerView.Adapter<IndexPublishInfoAdapter.ItemHolder> {

    private static final int TYPE_LOAD_STATE = 0;
    private static final int TYPE_CLASSIFY = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_COMMUNITY = 3;

    private PublishItemClickListener mListener;
    private List<Object> mContentList;

    public IndexPublishInfoAdapter(PublishItemClickListener pListener, List<Object> pContentList) {
        mListener = pListener;
        mContentList = pContentList;
    }

    public void setContentList(List<Object> pContentList) {
        mContentList = pContentList;
        notifyDataSetChanged();
    }

    public Object getItem(int pPosition) {
        // In the state case this returns null rather than throwing, so callers can pass any
        // position that getItemCount allows.
        return isEmpty() ? null : mContentList.get(pPosition);
    }

    private boolean isEmpty() {
        return mContentList == null || mContentList.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, marker 1, two categories, marker 2 and three kinds give 7 rows; null or an
        // empty list gives 1.
        return isEmpty() ? 1 : mContentList.size();
    }

    @Override
    public int getItemViewType(int pPosition) {
        Object nItem = getItem(pPosition);
        if (nItem instanceof ClassifyListEntity.DataBean) {
            return TYPE_CLASSIFY;
        } else if (nItem instanceof Integer) {
            return TYPE_TITLE;
        } else if (nItem instanceof CommunityBean) {
            return TYPE_COMMUNITY;
        }
        // Both the null item of the state case and any item of an unlisted class end here as the
        // load-state type.
        return TYPE_LOAD_STATE;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        LayoutInflater nInflater = LayoutInflater.from(pParent.getContext());
        View nView;
        switch (pViewType) {
            case TYPE_TITLE:
                // Title rows are a bare TextView with no listener, so they do not take clicks.
                return new ItemHolder(nInflater.inflate(R.layout.index_publish_menu_title_item, pParent, false), null);
            case TYPE_LOAD_STATE:
                nView = nInflater.inflate(R.layout.publish_info_select_column_item, pParent, false);
                // The state row and the menu cells both report to the same listener; the id set
                // here is how it tells them apart.
                nView.setId(R.id.tv_index_publish_load_state);
                break;
            default:
                nView = nInflater.inflate(R.layout.index_publish_menu_item, pParent, false);
                nView.setId(R.id.layout_publish_menu_item);
                break;
        }
        return new ItemHolder(nView, mListener);
    }

    @Override
    public void onBindViewHolder(ItemHolder pHolder, int pPosition) {
        Object nItem = getItem(pPosition);
        switch (getItemViewType(pPosition)) {
            case TYPE_LOAD_STATE:
                // Null means still loading, and an empty list shows the click-to-load text. The
                // tag is a string resource id, autoboxed to an Integer.
                boolean nLoading = mContentList == null;
                pHolder.mName.setText(nLoading ? R.string.app_api_data_loading : R.string.app_api_data_click_loading);
                pHolder.itemView.setTag(nLoading ? R.string.app_api_data_loading : R.string.app_api_data_load_failure);
                break;
            case TYPE_TITLE:
                // Marker 1 gets the classified title; any other Integer gets the community title.
                pHolder.mName.setText(Integer.valueOf(1).equals(nItem) ? "分类信息" : "看天下资讯");
                break;
            case TYPE_CLASSIFY:
                pHolder.mName.setText(((ClassifyListEntity.DataBean) nItem).getCat_name());
                break;
            default:
                CommunityBean nBean = (CommunityBean) nItem;
                // A community kind carries its icon as a drawable resource id, so the bean must
                // hold a valid resource.
                pHolder.mIcon.setImageResource(nBean.getResId());
                pHolder.mName.setText(nBean.getKindName());
                break;
        }
    }

    public interface PublishItemClickListener {
        void itemClickListener(View pView, int pPosition);
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mIcon;
        TextView mName;
        private PublishItemClickListener mListener;

        ItemHolder(View pItemView, PublishItemClickListener pListener) {
            super(pItemView);
            mIcon = (ImageView) pItemView.findViewById(R.id.img_publish_menu_icon);
            // Title and load state rows are a TextView alone.
            mName = mIcon == null ? (TextView) pItemView : (TextView) pItemView.findViewById(R.id.tv_publish_menu_name);
            mListener = pListener;
            if (pListener != null) {
                pItemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View pView) {
            // A click that arrives while an adapter change is pending has NO_POSITION and is
            // ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.itemClickListener(pView, getAdapterPosition());
            }
        }
    }
}
