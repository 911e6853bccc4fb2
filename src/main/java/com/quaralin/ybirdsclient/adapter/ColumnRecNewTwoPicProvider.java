/*
 * Binds a column entry that carries two pictures into a RecyclerView row for a multitype adapter.
 * The constructor builds one Glide bitmap request builder tied to the given fragment, and every
 * bind reuses it to load the first two image URLs into the row's two image views. The remaining
 * views show the title, column name, publisher name, a month-day date, and the comment and like
 * counts.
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

public class ColumnRecNewTwoPicProvider extends ItemViewProvider<ColumnRecNewEntity.ListBean, ColumnRecNewTwoPicProvider.ContentHolder> {
    /**
     * Built once per provider and shared by all rows, so every image load goes through the same
     * fragment-scoped request settings.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;
    private Fragment mFrag;
    private static final String TAG = "ColumnTwoPicProvider";
    public ColumnRecNewTwoPicProvider(Fragment fragment){
        this.mFrag = fragment;
        mRequestBuilder = GlideManager.buildBitmap(mFrag,TAG);

    }

    /**
     * Looks up the eight row views once per inflated row, so binding only sets content and never
     * searches the view tree again.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {

        private final ImageView mImgOnePic;
        private final ImageView mImgTwoPic;
        private final TextView mTitle;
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
            mColumnName  = (TextView) itemView.findViewById(R.id.text_column_name);
            mNickName = (TextView) itemView.findViewById(R.id.text_nickname);
            mCreateTime = (TextView) itemView.findViewById(R.id.text_create_time);
            mDiscuss = (TextView) itemView.findViewById(R.id.text_discuss);
            mPraise = (TextView) itemView.findViewById(R.id.text_praise);

        }
    }

    @Override
    @NonNull
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // Inflates with attach set to false because the RecyclerView adds the row to its parent
        // itself.
        return new ContentHolder(inflater.inflate(R.layout.column_item_type_two_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder,
                                    @NonNull ColumnRecNewEntity.ListBean column) {
        // The thumb list takes precedence over picUrl. If both are null or the list is empty, no
        // load starts and the image views keep whatever they last showed.
        List<String> list = null;
        if (column.getThumb() != null){
            list = column.getThumb();
        }else if (column.getPicUrl() != null) {
            list = column.getPicUrl();
        }
        if (list !=null && !list.isEmpty()){
            mRequestBuilder.load(list.get(0)).into(holder.mImgOnePic);
            mRequestBuilder.load(list.get(1)).into(holder.mImgTwoPic);
        }

        holder.mTitle.setText(column.getTitle());
        holder.mColumnName.setText(column.getName());
        holder.mNickName.setText(column.getPub_user_name());
        // create_time holds a number as a string; it is parsed to a long, passed through
        // DateHelper.timeStamp, and formatted with the pattern "M-d", so month 3, day 7 reads
        // "3-7".
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(column.getCreate_time())),"M-d"));
        // TextUtils.isEmpty treats both null and "" as empty, so a missing count shows as 评论(0)
        // instead of empty parentheses; the like count below follows the same rule.
        holder.mDiscuss.setText(String.format("评论(%s)", !TextUtils.isEmpty(column.getComments()) ? column.getComments() : "0"));
        holder.mPraise.setText(String.format("赞(%s)",!TextUtils.isEmpty(column.getZan())?column.getZan():"0"));
    }
}
