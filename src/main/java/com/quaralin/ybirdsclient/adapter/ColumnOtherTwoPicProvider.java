/*
 * Fills a two-picture row for the multitype RecyclerView adapter from a
 * ColumnContentOtherEntity.ListsBean. onCreateViewHolder inflates column_item_type_two_pic, and
 * the nested ContentHolder keeps references to its views. Each onBindViewHolder call chooses a URL
 * list and sends the first two entries through a Glide bitmap builder made once per provider. It
 * also tints the title when the article is pinned and fills in the text fields, using 0 for
 * missing counts.
 */
package com.quaralin.ybirdsclient.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnContentOtherEntity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ColumnOtherTwoPicProvider extends
        ItemViewProvider<ColumnContentOtherEntity.ListsBean, ColumnOtherTwoPicProvider.ContentHolder> {

    private static final String TAG = "ColumnTwoPicProvider";

    private Fragment mFrag;
    /**
     * Obtained from GlideManager.buildBitmap with the hosting fragment and TAG in the constructor.
     * It is shared by both image slots and by all binds of this provider.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;

    /**
     * Two title colors resolved once per provider. 65A76A is applied when app_is_top is "1", and
     * 252525 in every other case.
     */
    private int mColor_252525 = Color.parseColor("#252525");
    private int mColor_65A76A = Color.parseColor("#65A76A");

    public ColumnOtherTwoPicProvider(Fragment frag) {
        mFrag = frag;
        mRequestBuilder = GlideManager.buildBitmap(frag, TAG);
    }

    @NonNull
    @Override
    protected ColumnOtherTwoPicProvider.ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ColumnOtherTwoPicProvider.ContentHolder(inflater.inflate(R.layout.column_item_type_two_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ColumnOtherTwoPicProvider.ContentHolder holder, @NonNull ColumnContentOtherEntity.ListsBean bean) {

        // Picks thumb first and falls back to picurl only when thumb is null. An empty thumb list
        // therefore blocks the fallback, and no image is loaded. Example: thumb [x, y] loads x and
        // y even if picurl is set.
        List<String> urls = null;
        if (bean.getThumb() != null) {
            urls = bean.getThumb();
        } else if (bean.getPicurl() != null) {
            urls = bean.getPicurl();
        }
        if (urls != null && !urls.isEmpty()) {
            // The URL at index 0 goes to the first view and the URL at index 1 to the second. With
            // no usable list, neither image view is touched.
            mRequestBuilder.load(urls.get(0)).into(holder.mImgOnePic);
            mRequestBuilder.load(urls.get(1)).into(holder.mImgTwoPic);
        }

        holder.mTitle.setText(bean.getTitle());

        //"1"，文章被设置为置顶
        if ("1".equals(bean.getApp_is_top())) {
            holder.mTitle.setTextColor(mColor_65A76A);
        } else {
            // Runs for null or any flag other than "1". Putting the literal first in equals avoids
            // a NullPointerException, and every bind sets a color, so recycled rows never keep a
            // pinned tint.
            holder.mTitle.setTextColor(mColor_252525);
        }

        holder.mColumnName.setText(bean.getName());
        holder.mNickName.setText(bean.getPub_user_name());

        String createTime = bean.getCreate_time();
        // The timestamp string must parse as a long. Null, empty or non-numeric text throws
        // NumberFormatException, which ends the bind before the date and counts are set. The
        // parsed value is converted by DateHelper.timeStamp and printed with the "M-d" pattern.
        long createTimeLong = Long.parseLong(createTime);
        String dateToStr = DateHelper.dateToStr(DateHelper.timeStamp(createTimeLong), "M-d");
        holder.mCreateTime.setText(dateToStr);

        String comments = bean.getComments();
        // An empty or null comment count becomes "0". For example, "5" displays as 评论(5) and null
        // displays as 评论(0).
        if (TextUtils.isEmpty(comments)) comments = "0";
        holder.mDiscuss.setText(String.format("评论(%s)", comments));

        String zan = bean.getZan();
        // Likes follow the same rule: an empty zan displays 赞(0).
        if (TextUtils.isEmpty(zan)) zan = "0";
        holder.mPraise.setText(String.format("赞(%s)", zan));
    }

    /**
     * Holds the row's views, found once when the row is created. Every id must exist in
     * column_item_type_two_pic with the cast type.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final ImageView mImgOnePic;
        private final ImageView mImgTwoPic;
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
            mColumnName = (TextView) itemView.findViewById(R.id.text_column_name);
            mNickName = (TextView) itemView.findViewById(R.id.text_nickname);
            mCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
            mDiscuss = (TextView) itemView.findViewById(R.id.text_discuss);
            mPraise = (TextView) itemView.findViewById(R.id.text_praise);
        }
    }
}
