/*
 * Fills a text-only row, with no images, for the multitype RecyclerView adapter from a
 * ColumnRecNewEntity.ListBean. onCreateViewHolder inflates column_item_type_no_pic, and
 * ContentHolder caches the six text views. onBindViewHolder copies the title, column name and
 * publisher straight into those views. It formats create_time as a month-day date and shows the
 * comment and like counts, using 0 when they are missing.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnRecNewEntity;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class ColumnRecNewNoPicProvider extends ItemViewProvider<ColumnRecNewEntity.ListBean, ColumnRecNewNoPicProvider.ContentHolder> {

    private static final String TAG = "ColumnNoPicProvider";

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ContentHolder(inflater.inflate(R.layout.column_item_type_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnRecNewEntity.ListBean bean) {
        // Unlike the other column providers, the title color is never set here. Rows keep whatever
        // color the layout gives them.
        holder.mTitle.setText(bean.getTitle());
        holder.mColumnName.setText(bean.getName());
        holder.mNickName.setText(bean.getPub_user_name());

        String createTime = bean.getCreate_time();
        // Long.parseLong requires create_time to be a decimal string. A null or malformed value
        // throws NumberFormatException before the date, comments and likes are written. The parsed
        // number goes through DateHelper.timeStamp and the "M-d" pattern.
        long createTimeLong = Long.parseLong(createTime);
        String dateToStr = DateHelper.dateToStr(DateHelper.timeStamp(createTimeLong), "M-d");
        holder.mCreateTime.setText(dateToStr);

        String comments = bean.getComments();
        // Missing counts display as zero. For example, null gives 评论(0) and "3" gives 评论(3). The
        // text is never parsed as a number.
        if (TextUtils.isEmpty(comments)) comments = "0";
        holder.mDiscuss.setText(String.format("评论(%s)", comments));

        String zan = bean.getZan();
        // The like count uses the same fallback.
        if (TextUtils.isEmpty(zan)) zan = "0";
        holder.mPraise.setText(String.format("赞(%s)", zan));
    }

    /**
     * Finds each text view by id once per inflated row, so later binds only set text.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final TextView mColumnName;
        private final TextView mNickName;
        private final TextView mCreateTime;
        private final TextView mDiscuss;
        private final TextView mPraise;

        ContentHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.text_title);
            mColumnName = (TextView) itemView.findViewById(R.id.text_column_name);
            mNickName = (TextView) itemView.findViewById(R.id.text_nickname);
            mCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
            mDiscuss = (TextView) itemView.findViewById(R.id.text_discuss);
            mPraise = (TextView) itemView.findViewById(R.id.text_praise);
        }
    }
}
