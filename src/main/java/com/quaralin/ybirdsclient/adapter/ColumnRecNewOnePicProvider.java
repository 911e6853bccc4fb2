/*
 * Fills a one-picture row for the multitype RecyclerView adapter from a
 * ColumnRecNewEntity.ListBean. onCreateViewHolder inflates column_item_type_one_pic, and
 * ContentHolder caches its views. onBindViewHolder chooses thumb or picUrl and takes the first
 * entry. It loads that entry through a Glide bitmap builder created once in the constructor, but
 * only when the URL is non-empty. It then writes the title, column, author, month-day date and the
 * comment and like counts.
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

public class ColumnRecNewOnePicProvider extends
        ItemViewProvider<ColumnRecNewEntity.ListBean, ColumnRecNewOnePicProvider.ContentHolder> {

    private static final String TAG = "ColumnOnePicProvider";

    private Fragment mFrag;
    /**
     * Created once from the fragment and TAG by GlideManager.buildBitmap and reused for every bind
     * of this provider.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;

    public ColumnRecNewOnePicProvider(Fragment frag) {
        mFrag = frag;
        mRequestBuilder = GlideManager.buildBitmap(frag, TAG);
    }

    @NonNull
    @Override
    protected ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ContentHolder(inflater.inflate(R.layout.column_item_type_one_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentHolder holder, @NonNull ColumnRecNewEntity.ListBean bean) {

        // Thumb takes priority, and picUrl is consulted only when thumb is null. Example: thumb
        // null and picUrl [p] gives p, while an empty thumb list gives no URL.
        List<String> urls = null;
        if (bean.getThumb() != null) {
            urls = bean.getThumb();
        } else if (bean.getPicUrl() != null) {
            urls = bean.getPicUrl();
        }
        // Starts empty so that the TextUtils check below can cover three cases with one test: no
        // list, an empty list, and an empty first entry.
        String imgUrl = "";
        if (urls != null && !urls.isEmpty()) {
            imgUrl = urls.get(0);
        }
        // Only a non-empty URL starts a load. Otherwise the image view is left unchanged in this
        // bind.
        if (!TextUtils.isEmpty(imgUrl)) {
            mRequestBuilder.load(imgUrl).into(holder.mImgOnePic);
        }

        holder.mTitle.setText(bean.getTitle());
        holder.mColumnName.setText(bean.getName());
        holder.mNickName.setText(bean.getPub_user_name());

        String createTime = bean.getCreate_time();
        // Requires create_time to be a numeric string. Long.parseLong throws NumberFormatException
        // for anything else, which stops the bind before the date and counts are set.
        long createTimeLong = Long.parseLong(createTime);
        String dateToStr = DateHelper.dateToStr(DateHelper.timeStamp(createTimeLong), "M-d");
        holder.mCreateTime.setText(dateToStr);

        String comments = bean.getComments();
        // A null or empty comment count prints as 评论(0). A present value, such as "7", prints as
        // 评论(7).
        if (TextUtils.isEmpty(comments)) comments = "0";
        holder.mDiscuss.setText(String.format("评论(%s)", comments));

        String zan = bean.getZan();
        // The same fallback applies to likes, giving 赞(0) when zan is missing.
        if (TextUtils.isEmpty(zan)) zan = "0";
        holder.mPraise.setText(String.format("赞(%s)", zan));
    }

    /**
     * Caches the image view and text views, looked up once when the row is inflated. The ids must
     * match column_item_type_one_pic.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final ImageView mImgOnePic;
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
