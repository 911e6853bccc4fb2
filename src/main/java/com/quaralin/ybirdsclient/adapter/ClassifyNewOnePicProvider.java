/*
 * Shows a ClassifyNewOtherListEntity.ListBean as a list row with one picture. The constructor
 * builds one Glide bitmap request from the activity, and that request is reused on every bind.
 * onBindViewHolder picks the first thumbnail or picture URL and loads it, then fills title,
 * content, date, nickname and class name. How the content is formatted depends on module_id,
 * through CheckTruncateUtils. Each row's phone button shares this provider as its click listener
 * and carries its number as the view tag, which onClick passes to the TelephoneItemClickListener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.BitmapRequestBuilder;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyNewOtherListEntity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.utils.CheckTruncateUtils;
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 类别一张图 Provider
 */
public class ClassifyNewOnePicProvider extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean, ClassifyNewOnePicProvider.ChildOnePicHolder>
        implements View.OnClickListener {
    private static final String TAG = "ChildOnePicProvider";
    private TelephoneItemClickListener mTelephoneListener;
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;
    /**
     * The prefix passed to CheckTruncateUtils.addPrefix is "$" when ApiConfig.COUNTRY_ID equals
     * "6", and "£" for any other value, including null; it is fixed when the provider is created.
     */
    private String mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";
    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");

    public ClassifyNewOnePicProvider(Activity context, TelephoneItemClickListener mTelephoneListener) {
        this.mTelephoneListener = mTelephoneListener;
        // This builder is kept for the provider's lifetime, and every bind calls
        // load(url).into(view) on it.
        this.mRequestBuilder = GlideManager.buildBitmap(context, TAG);
    }

    @NonNull
    @Override
    protected ChildOnePicHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ChildOnePicHolder(layoutInflater.inflate(R.layout.rec_new_all_item_type_one_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildOnePicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean item) {
        // 加载缩略图
        List<String> imageUrlList = null;
        // thumb wins whenever it is non-null, even if it is empty; picurl is read only when thumb
        // is null, so a non-null empty thumb leaves url empty and nothing loads.
        if (item.getThumb() != null) {
            // 获取thumb 缩略图
            imageUrlList = item.getThumb();
        } else if (item.getPicurl() != null) {
            imageUrlList = item.getPicurl();
        }

        String url = "";
        if (imageUrlList != null && !imageUrlList.isEmpty()) {
            url = imageUrlList.get(0);
        }
        // Loading is skipped for a missing list, an empty list or an empty first URL; only the
        // first entry is ever shown.
        if (!TextUtils.isEmpty(url)) {
            mRequestBuilder.load(url).into(holder.mImg);
        }

        holder.mTitle.setText(item.getTitle());
        holder.mTitle.setTextColor("1".equals(item.getApp_is_top()) ? mColor_65A76A : mColor_252525);

        // 按 module_id 决定内容是否截断、是否加价格前缀
        boolean hasTruncate = CheckTruncateUtils.hasTruncate(item.getModule_id());
        boolean hasPrefix = CheckTruncateUtils.hasPrefix(item.getModule_id());

        // The content first goes through getRealContent with the truncate flag, and then addPrefix
        // uses hasPrefix to decide whether mPrefix is attached.
        holder.mOther.setText(CheckTruncateUtils.addPrefix(CheckTruncateUtils.getRealContent(item.getOther(), hasTruncate),
                hasPrefix, mPrefix));
        // Rows with a prefix use d48d5a and all others 252525, so each bind resets the color of a
        // recycled row.
        holder.mOther.setTextColor(hasPrefix ? mColor_d48d5a : mColor_252525);

        holder.mTelephone.setOnClickListener(this);
        holder.mTelephone.setTag(item.getTelephone()); // 电话号码
        // Long.parseLong throws NumberFormatException here when create_time is null or not a plain
        // decimal number.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(item.getCreate_time())), "M-d"));
        holder.mNickname.setText(item.getUser_name());
        holder.mClassifyName.setText(item.getClass_name());
    }

    @Override
    public void onClick(View v) {
        if (mTelephoneListener != null) {
            mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
        }
    }

    static class ChildOnePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic_one)
        ImageView mImg; // 图片
        @BindView(R.id.text_title)
        TextView mTitle; // 标题
        @BindView(R.id.text_other)
        TextView mOther; // 内容
        @BindView(R.id.btn_telephone)
        ImageButton mTelephone; // 电话号码按钮
        @BindView(R.id.text_create_time)
        TextView mCreateTime; // 时间
        @BindView(R.id.text_nickname)
        TextView mNickname; // 昵称
        @BindView(R.id.text_class_name)
        TextView mClassifyName; // 分类名称

        ChildOnePicHolder(View itemVIew) {
            super(itemVIew);
            ButterKnife.bind(this, itemVIew);
            // This is set once when the holder is created; onBindViewHolder never hides the view,
            // so the content stays visible each time the holder is reused.
            mOther.setVisibility(View.VISIBLE);
        }
    }
}
