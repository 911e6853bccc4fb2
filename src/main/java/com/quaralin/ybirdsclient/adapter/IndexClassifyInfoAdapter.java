/*
 * Lays out a mixed list: the class of each item chooses its view type, and a null or empty list is
 * replaced by one state row. First-level rows get no listener. Cells and the state row report
 * clicks with their adapter position, and the listener tells them apart by the view id set in
 * onCreateViewHolder. It then reads the bean or the state from the tag. setClassifyList swaps the
 * list and redraws all rows.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyBean;

import java.util.List;

/**
 * The categories of the country (IndexClassifyInfoFragment): each first-level name (a String, view
 * type -1, a full row) is followed by its second-level categories (ClassifyBean, type 0, a cell
 * tagged with the bean). Without categories one row (type -3) tells the load state, its tag the
 * state's string: loading until a list came, then "click to load".
 */
public class IndexClassifyInfoAdapter extends RecyclerView.Adapter<IndexClassifyInfoAdapter.ItemHolder> {

    private static final int TYPE_LOAD_STATE = -3;
    private static final int TYPE_FIRST_LEVEL = -1;
    /**
     * Any item that is not a String gets this type.
     */
    private static final int TYPE_SECOND_LEVEL = 0;

    private ClassifyItemClickListener mListener;
    private List<Object> mClassifyList;

    public IndexClassifyInfoAdapter(ClassifyItemClickListener pListener, List<Object> pClassifyList) {
        mListener = pListener;
        mClassifyList = pClassifyList;
    }

    public void setClassifyList(List<Object> pClassifyList) {
        mClassifyList = pClassifyList;
        notifyDataSetChanged();
    }

    /**
     * Null means not loaded yet and empty means loaded without categories; both give the single
     * state row, and only its text differs.
     */
    private boolean isEmpty() {
        return mClassifyList == null || mClassifyList.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, one name followed by three beans gives 4 rows, while null or an empty list
        // gives 1.
        return isEmpty() ? 1 : mClassifyList.size();
    }

    @Override
    public int getItemViewType(int pPosition) {
        if (isEmpty()) {
            return TYPE_LOAD_STATE;
        }
        // Any item that is not a String is treated as a ClassifyBean, and onBindViewHolder casts
        // it that way.
        return mClassifyList.get(pPosition) instanceof String ? TYPE_FIRST_LEVEL : TYPE_SECOND_LEVEL;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        LayoutInflater nInflater = LayoutInflater.from(pParent.getContext());
        if (pViewType == TYPE_FIRST_LEVEL) {
            // First-level rows get a null listener, so they do not take clicks.
            return new ItemHolder(nInflater.inflate(R.layout.index_publish_menu_title_item, pParent, false), null);
        }
        View nView = nInflater.inflate(R.layout.publish_info_select_column_item, pParent, false);
        // The state row and the cells share one layout; this id is what lets the listener tell a
        // reload click from a category click.
        nView.setId(pViewType == TYPE_LOAD_STATE ? R.id.tv_index_classify_load_failure
                : R.id.tv_index_classify_two_level_category);
        return new ItemHolder(nView, mListener);
    }

    @Override
    public void onBindViewHolder(ItemHolder pHolder, int pPosition) {
        switch (getItemViewType(pPosition)) {
            case TYPE_LOAD_STATE:
                // With null the row shows the loading text, and with an empty list the
                // click-to-load text. The tag is the string resource id, autoboxed to an Integer.
                int nState = mClassifyList == null ? R.string.app_api_data_loading : R.string.app_api_data_click_loading;
                pHolder.mText.setText(nState);
                pHolder.mText.setTag(nState);
                break;
            case TYPE_FIRST_LEVEL:
                pHolder.mText.setText((String) mClassifyList.get(pPosition));
                break;
            default:
                ClassifyBean nBean = (ClassifyBean) mClassifyList.get(pPosition);
                pHolder.mText.setText(nBean.getCat_name());
                pHolder.mText.setTag(nBean);
                break;
        }
    }

    public interface ClassifyItemClickListener {
        void onClassifyItemClick(View pView, int pPosition);
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mText;
        private ClassifyItemClickListener mListener;

        ItemHolder(View pItemView, ClassifyItemClickListener pListener) {
            super(pItemView);
            mText = (TextView) pItemView;
            mListener = pListener;
            if (pListener != null) {
                pItemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View pView) {
            // A click that arrives while an adapter change is pending has NO_POSITION and is
            // dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onClassifyItemClick(pView, getAdapterPosition());
            }
        }
    }
}
