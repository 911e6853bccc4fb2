/*
 * Renders a column post with one picture. onCreateViewHolder inflates the row and caches its
 * views. onBindViewHolder loads the first thumbnail, or failing that the first full picture,
 * through one Glide bitmap request built in the constructor from the fragment. It then sets the
 * title, column name, author, date, and the comment and like counts, as the no-picture column row
 * does.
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

public class ColumnOtherOnePicProvider extends ItemViewProvider<ColumnContentOtherEntity.ListsBean, ColumnOtherOnePicProvider.ContentHolder> {

    private static final String TAG = "ColumnOnePicProvider";

    private Fragment mFrag;
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;
    private int mColor_252525 = Color.parseColor("#252525");
    private int mColor_65A76A = Color.parseColor("#65A76A");

    public ColumnOtherOnePicProvider(Fragment fragment) {
        mFrag = fragment;
        // The request builder is built once from the fragment, and every bind reuses it.
        mRequestBuilder = GlideManager.buildBitmap(fragment, TAG);
    }

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ContentHolder(layoutInflater.inflate(R.layout.column_item_type_one_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnContentOtherEntity.ListsBean item) {
        List<String> urls;
        // A non-null thumb list always wins, even when empty, so picurl is consulted only if thumb
        // is null.
        if (item.getThumb() != null) {
            urls = item.getThumb();
        } else if (item.getPicurl() != null) {
            urls = item.getPicurl();
        } else {
            urls = null;
        }
        String imgUrl = "";
        if (urls != null && !urls.isEmpty()) {
            imgUrl = urls.get(0);
        }
        // No load starts when there is no first URL or that URL is empty.
        if (!TextUtils.isEmpty(imgUrl)) mRequestBuilder.load(imgUrl).into(holder.mImgOnePic);    // Load the img

        holder.mTitle.setText(item.getTitle());
        // Only an app_is_top of "1" turns the title green; null or any other value keeps it dark.
        int color = "1".equals(item.getApp_is_top()) ? mColor_65A76A : mColor_252525;
        holder.mTitle.setTextColor(color);
        holder.mColumnName.setText(item.getName());

        holder.mNickName.setText(item.getPub_user_name());

        // The creation time must parse as a long or parseLong throws; it displays as month-day,
        // e.g. "12-5".
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(item.getCreate_time())), "M-d"));
        String discuss = "评论(%s)";
        // Null or empty comment and like counts fall back to "0", e.g. 评论(0).
        holder.mDiscuss.setText(String.format(discuss, !TextUtils.isEmpty(item.getComments()) ? item.getComments() : "0"));

        String praise = "赞(%s)";
        holder.mPraise.setText(String.format(praise, !TextUtils.isEmpty(item.getZan()) ? item.getZan() : "0"));
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        private final ImageView mImgOnePic;
        private final TextView mTitle;
        private final TextView mColumnName;
        private final TextView mNickName;
        private final TextView mCreateTime;
        private final TextView mDiscuss;
        private final TextView mPraise;

        ContentHolder(View itemView) {
            super(itemView);
            mImgOnePic = (ImageView) itemView.findViewById(R.id.img_pic_one);
            mTitle = (TextView) itemView.findViewById(R.id.text_title);
            mColumnName = (TextView) itemView.findViewById(R.id.text_column_name);
            mNickName = (TextView) itemView.findViewById(R.id.text_nickname);
            mCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
            mDiscuss = (TextView) itemView.findViewById(R.id.text_discuss);
            mPraise = (TextView) itemView.findViewById(R.id.text_praise);
        }
    }
}
