/*
 * Renders a column post without a picture. onCreateViewHolder inflates the row and caches its six
 * text views in the holder, and onBindViewHolder fills in the title, column name, author, date,
 * and the comment and like counts. The two title colors are parsed once per provider, not on each
 * bind.
 */
package com.quaralin.ybirdsclient.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnContentOtherEntity;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class ColumnOtherNoPicProvider extends ItemViewProvider<ColumnContentOtherEntity.ListsBean, ColumnOtherNoPicProvider.ContentHolder> {

    private static final String TAG = "ColumnNoPicProvider";

    private int mColor_252525 = Color.parseColor("#252525");
    private int mColor_65A76A = Color.parseColor("#65A76A");

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ContentHolder(layoutInflater.inflate(R.layout.column_item_type_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnContentOtherEntity.ListsBean item) {
        holder.mTitle.setText(item.getTitle());
        // Pinned entries, flagged by the value "1", get the green title; any other value, null
        // included, gets the dark one.
        int color = "1".equals(item.getApp_is_top()) ? mColor_65A76A : mColor_252525;
        holder.mTitle.setTextColor(color);
        holder.mColumnName.setText(item.getName());
        holder.mNickName.setText(item.getPub_user_name());

        // Long.parseLong throws on a null or non-numeric creation time; valid times show as
        // month-day without zero padding.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(item.getCreate_time())), "M-d"));
        String discuss = "评论(%s)";
        // An empty or null count shows as zero, so a post with comments "12" reads 评论(12) and one
        // with none reads 评论(0).
        holder.mDiscuss.setText(String.format(discuss, !TextUtils.isEmpty(item.getComments()) ? item.getComments() : "0"));

        String praise = "赞(%s)";
        // The like count uses the same zero fallback.
        holder.mPraise.setText(String.format(praise, !TextUtils.isEmpty(item.getZan()) ? item.getZan() : "0"));
    }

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
