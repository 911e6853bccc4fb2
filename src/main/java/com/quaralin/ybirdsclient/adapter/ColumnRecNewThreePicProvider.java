/*
 * Fills a three-picture row for the multitype RecyclerView adapter from a
 * ColumnRecNewEntity.ListBean. onCreateViewHolder inflates column_item_type_three_pic, the same
 * layout the other three-picture provider uses, and ContentHolder finds its views once.
 * onBindViewHolder picks the thumb or picUrl list and loads its first three URLs through a single
 * Glide bitmap builder. It then writes the title, column name, publisher, month-day date and the
 * comment and like counts. Unlike the ListsBean version, it does not change the title color.
 */
package com.quaralin.ybirdsclient.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnRecNewEntity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ColumnRecNewThreePicProvider extends
        ItemViewProvider<ColumnRecNewEntity.ListBean, ColumnRecNewThreePicProvider.ContentHolder> {

    private static final String TAG = "ColumnThreePicProvider";

    private Fragment mFrag;
    /**
     * Made once in the constructor by GlideManager.buildBitmap from the fragment and TAG. All
     * three image slots and every bind share it.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;

    public ColumnRecNewThreePicProvider(Fragment frag) {
        mFrag = frag;
        mRequestBuilder = GlideManager.buildBitmap(frag, TAG);
    }

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ContentHolder(inflater.inflate(R.layout.column_item_type_three_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnRecNewEntity.ListBean bean) {
        // Reads picUrl only when thumb is null, so a non-null thumb list wins even when it is
        // empty. In that case no image is loaded. Example: thumb [a, b, c] loads a, b and c
        // regardless of picUrl.
        List<String> urls = null;
        if (bean.getThumb() != null) {
            urls = bean.getThumb();
        } else if (bean.getPicUrl() != null) {
            urls = bean.getPicUrl();
        }
        if (urls != null && !urls.isEmpty()) {
            // Each slot takes the URL at its own index: first view index 0, second view index 1,
            // third view index 2. With no list, or an empty one, the three image views are not
            // touched.
            mRequestBuilder.load(urls.get(0)).into(holder.mImgOnePic);
            mRequestBuilder.load(urls.get(1)).into(holder.mImgTwoPic);
            mRequestBuilder.load(urls.get(2)).into(holder.mImgThreePic);
        }


        // No pinned check is made here, so the title keeps the color set by the layout.
        holder.mTitle.setText(bean.getTitle());
        holder.mColumnName.setText(bean.getName());
        holder.mNickName.setText(bean.getPub_user_name());

        String createTime = bean.getCreate_time();
        // create_time has to be a decimal string. A null, empty or non-numeric value makes
        // Long.parseLong throw NumberFormatException and ends the bind early. The parsed number
        // goes through DateHelper.timeStamp and is then formatted with the "M-d" pattern.
        long createTimeLong = Long.parseLong(createTime);
        String dateToStr = DateHelper.dateToStr(DateHelper.timeStamp(createTimeLong), "M-d");
        holder.mCreateTime.setText(dateToStr);

        String comments = bean.getComments();
        // Absent counts show as zero. For example, "" displays 评论(0) and "20" displays 评论(20). The
        // string goes in as it is, unparsed.
        if (TextUtils.isEmpty(comments)) comments = "0";
        holder.mDiscuss.setText(String.format("评论(%s)", comments));

        String zan = bean.getZan();
        // Likes get the same fallback, so a null zan shows 赞(0).
        if (TextUtils.isEmpty(zan)) zan = "0";
        holder.mPraise.setText(String.format("赞(%s)", zan));
    }

    /**
     * Holds every view of the three-picture row, found once by id at inflation. Each id must be
     * declared in the layout with the cast type.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final ImageView mImgOnePic;
        private final ImageView mImgTwoPic;
        private final ImageView mImgThreePic;
        private final TextView mColumnName;
        private final TextView mNickName;
        private final TextView mCreateTime;
        private final TextView mDiscuss;
        private final TextView mPraise;

        ContentHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.text_title);
            mImgOnePic = (ImageView) itemView.findViewById(R.id.img_pic_one);
            mImgTwoPic = (ImageView) itemView.findViewById(R.id.img_pic_two);
            mImgThreePic = (ImageView) itemView.findViewById(R.id.img_pic_three);
            mColumnName = (TextView) itemView.findViewById(R.id.text_column_name);
            mNickName = (TextView) itemView.findViewById(R.id.text_nickname);
            mCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
            mDiscuss = (TextView) itemView.findViewById(R.id.text_discuss);
            mPraise = (TextView) itemView.findViewById(R.id.text_praise);
        }
    }
}
