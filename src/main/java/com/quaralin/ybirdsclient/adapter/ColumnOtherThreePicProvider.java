/*
 * Fills one three-picture row of a RecyclerView, managed by the multitype library, from a
 * ColumnContentOtherEntity.ListsBean. onCreateViewHolder inflates column_item_type_three_pic, and
 * ContentHolder finds the row's views once. onBindViewHolder then fills those views for each bean.
 * It loads the first three picture URLs through one shared Glide bitmap builder, colors the title
 * by the pinned flag, and writes the name, author, month-day date, comment count and like count.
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

public class ColumnOtherThreePicProvider extends
        ItemViewProvider<ColumnContentOtherEntity.ListsBean, ColumnOtherThreePicProvider.ContentHolder> {

    private static final String TAG = "ColumnThreePicProvider";

    private Fragment mFrag;
    /**
     * Built once in the constructor from the fragment and TAG by GlideManager.buildBitmap. Every
     * bind and every image slot reuses it, so all loads from this provider share its settings.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;

    /**
     * Parsed once per provider rather than on every bind. 65A76A marks pinned titles and 252525 is
     * used for all others.
     */
    private int mColor_252525 = Color.parseColor("#252525");
    private int mColor_65A76A = Color.parseColor("#65A76A");

    public ColumnOtherThreePicProvider(Fragment frag) {
        mFrag = frag;
        mRequestBuilder = GlideManager.buildBitmap(frag, TAG);
    }

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ContentHolder(inflater.inflate(R.layout.column_item_type_three_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnContentOtherEntity.ListsBean bean) {
        // Thumb wins over picurl, and picurl is read only when thumb is null. A non-null but empty
        // thumb list therefore loads no images, even if picurl has URLs. Example: thumb null and
        // picurl [a, b, c] loads a, b and c.
        List<String> urls = null;
        if (bean.getThumb() != null) {
            urls = bean.getThumb();
        } else if (bean.getPicurl() != null) {
            urls = bean.getPicurl();
        }
        if (urls != null && !urls.isEmpty()) {
            // Indexes map one to one: 0 goes to the first image view, 1 to the second and 2 to the
            // third. When no URL list is found, the image views are left untouched in this bind.
            mRequestBuilder.load(urls.get(0)).into(holder.mImgOnePic);
            mRequestBuilder.load(urls.get(1)).into(holder.mImgTwoPic);
            mRequestBuilder.load(urls.get(2)).into(holder.mImgThreePic);
        }


        holder.mTitle.setText(bean.getTitle());

        //"1"，文章被设置为置顶
        if ("1".equals(bean.getApp_is_top())) {
            holder.mTitle.setTextColor(mColor_65A76A);
        } else {
            // Reached for null and for any value other than "1". Calling equals on the literal
            // keeps a null flag from throwing, and every bind resets the color of a recycled row.
            holder.mTitle.setTextColor(mColor_252525);
        }

        holder.mColumnName.setText(bean.getName());
        holder.mNickName.setText(bean.getPub_user_name());

        String createTime = bean.getCreate_time();
        // create_time must be a decimal number string. Long.parseLong throws NumberFormatException
        // on null, empty or non-digit text, and the rest of the bind is then skipped. The number
        // goes through DateHelper.timeStamp and is then formatted with the month-day pattern
        // "M-d".
        long createTimeLong = Long.parseLong(createTime);
        String dateToStr = DateHelper.dateToStr(DateHelper.timeStamp(createTimeLong), "M-d");
        holder.mCreateTime.setText(dateToStr);

        String comments = bean.getComments();
        // A null or empty count shows as zero. For example, "" gives 评论(0) and "12" gives 评论(12).
        // The value is inserted as text and never parsed.
        if (TextUtils.isEmpty(comments)) comments = "0";
        holder.mDiscuss.setText(String.format("评论(%s)", comments));

        String zan = bean.getZan();
        // Likes use the same fallback, so a null zan renders as 赞(0).
        if (TextUtils.isEmpty(zan)) zan = "0";
        holder.mPraise.setText(String.format("赞(%s)", zan));
    }

    /**
     * Looks up every row view by id once, when the row is inflated, so binding never calls
     * findViewById. The casts require the layout to declare these ids as the matching TextView or
     * ImageView types.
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
