/*
 * Shows search results of two kinds, classify and community list beans, in the same row layout.
 * onBindViewHolder narrows the item to its bean type and passes the title, category name and
 * creation time to bindData, which writes the three texts. ResultHolder's view fields are filled
 * by ButterKnife.bind in its constructor, so they are set before any bind.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.SearchNewClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.SearchNewCommunityEntity;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class SearchItemProvider<T> extends ItemViewProvider<T, SearchItemProvider.ResultHolder> {

    @NonNull
    @Override
    protected ResultHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new ResultHolder(inflater.inflate(R.layout.search_result_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ResultHolder holder, @NonNull T item) {
        if (item instanceof SearchNewClassifyEntity.ListBean) {
            SearchNewClassifyEntity.ListBean classify = (SearchNewClassifyEntity.ListBean) item;
            bindData(holder, classify.getTitle(), classify.getCat_name(), classify.getCreate_time());
        } else if (item instanceof SearchNewCommunityEntity.ListBean) {
            SearchNewCommunityEntity.ListBean community = (SearchNewCommunityEntity.ListBean) item;
            bindData(holder, community.getTitle(), community.getCat_name(), community.getCreate_time());
        }
    }

    private void bindData(ResultHolder holder, String title, String catName, String createTime) {
        holder.mTitle.setText(title);
        holder.mCatName.setText(catName);
        // createTime must be a numeric string, because Long.parseLong throws on null, empty or
        // non-digit input. The number is converted by DateHelper and printed as year-month-day and
        // hour:minute:second on a 24-hour clock.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(createTime)), "yyyy-MM-dd HH:mm:ss"));
    }

    static class ResultHolder extends RecyclerView.ViewHolder {

        public ResultHolder(View itemView) {
            super(itemView);
            // Runs the view binding for this holder, which looks up every annotated view inside
            // itemView.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The annotated fields must stay non-private so the binding class can assign them.
         */
        @BindView(R.id.layout_item)
        public LinearLayout mItem;

        @BindView(R.id.tv_title)
        public TextView mTitle;

        @BindView(R.id.tv_cat_name)
        public TextView mCatName;

        @BindView(R.id.tv_create_time)
        public TextView mCreateTime;
    }
}
