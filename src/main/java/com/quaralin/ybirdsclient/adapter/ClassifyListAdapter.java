/*
 * Shows the posts of a category as PagingAdapter rows titled from either detail record type, and
 * passes row clicks on to ListItemClickListener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailOneEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyDetailTwoEntity;

import java.util.List;

/**
 * The posts of a category (ClassifyListFragment). Rows of a module with pictures get the id
 * rl_classify_detail_temp_two_item, the others rl_classify_detail_temp_one_item: the fragment
 * picks the record type by it.
 */
public class ClassifyListAdapter<T> extends PagingAdapter<T> {

    private ListItemClickListener mListener;

    public ClassifyListAdapter(ListItemClickListener pListener, List<T> pList, boolean pHasPic,
                               boolean pHasAddress, String pModuleId) {
        // Only pHasPic changes anything here, and only the row id; every row uses the no-pic
        // layout with text_title as its title.
        super(pList, R.layout.classify_item_type_no_pic, pHasPic ? R.id.rl_classify_detail_temp_two_item
                : R.id.rl_classify_detail_temp_one_item, R.id.text_title);
        mListener = pListener;
    }

    @Override
    protected String getTitle(T pItem) {
        // Any record that is not a ClassifyDetailTwoEntity list bean is cast to the
        // ClassifyDetailOneEntity list bean to read its title.
        if (pItem instanceof ClassifyDetailTwoEntity.DataBean.ListsBean) {
            return ((ClassifyDetailTwoEntity.DataBean.ListsBean) pItem).getTitle();
        }
        return ((ClassifyDetailOneEntity.DataBean.ListsBean) pItem).getTitle();
    }

    @Override
    protected void onItemClick(View pView, int pPosition) {
        mListener.itemClick(pView, pPosition);
    }

    public interface ListItemClickListener {
        void itemClick(View pView, int pPosition);
    }
}
