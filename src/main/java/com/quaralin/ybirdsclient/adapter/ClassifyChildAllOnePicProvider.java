/*
 * Renders a listing row with one picture for the all-listings classify screen, along with title,
 * post date, poster name, category name and a call button. The constructor builds a Glide bitmap
 * request from the hosting fragment once. onBindViewHolder reuses that request to load the first
 * picture url of each ListBean into the row's image. onCreateViewHolder inflates the row into a
 * ChildOnePicHolder, which binds its views and hides the extra text line. The provider itself
 * handles every row's telephone button: it reads the number back from the button's tag and passes
 * it to the listener.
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
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ClassifyChildAllOnePicProvider extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean,
        ClassifyChildAllOnePicProvider.ChildOnePicHolder> implements View.OnClickListener {

    /**
     * Fixed label handed to GlideManager when the bitmap request is built.
     */
    private static final String TAG = "RecOnePicProvider";

    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");

    private String mPrefix;

    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;
    private TelephoneItemClickListener mTelephoneListener;

    public ClassifyChildAllOnePicProvider(Fragment fragment, TelephoneItemClickListener telephoneItemClickListener) {
        mTelephoneListener = telephoneItemClickListener;
        // Built once from the given fragment and shared by every bind of this provider, instead of
        // being created per row.
        mRequestBuilder = GlideManager.buildBitmap(fragment, TAG);
        mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";
    }

    @NonNull
    @Override
    protected ChildOnePicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChildOnePicHolder(inflater.inflate(R.layout.rec_new_all_item_type_one_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildOnePicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean bean) {

        // Thumbnails take precedence over the full picture urls
        String imgUrl = "";
        List<String> pics;
        // A non-null thumb list wins even when it is empty. For example, with thumb = [] and
        // picurl = ["a.jpg"], pics becomes the empty thumb list and no picture is loaded.
        if (bean.getThumb() != null) {
            pics = bean.getThumb();
        } else if (bean.getPicurl() != null) {
            pics = bean.getPicurl();
        } else {
            pics = null;
        }
        // Only the first url is used; a list of three thumbnails still shows just the first one.
        if (pics != null && !pics.isEmpty()) {
            imgUrl = pics.get(0);
        }
        // An empty or null url skips the load, so the image view is not touched in that bind.
        if (!TextUtils.isEmpty(imgUrl)) mRequestBuilder.load(imgUrl).into(holder.mImg);

        holder.mTitle.setText(bean.getTitle());
        // Green only when app_is_top is exactly "1"; any other value, null included, gives the
        // dark color, set on every bind.
        holder.mTitle.setTextColor("1".equals(bean.getApp_is_top()) ? mColor_65A76A : mColor_252525);

        holder.mTelephone.setOnClickListener(this);
        // The phone number is re-tagged on each bind, so a recycled button always matches the item
        // it now shows.
        holder.mTelephone.setTag(bean.getTelephone());
        // create_time must parse as a long; null or non-numeric text makes Long.parseLong throw
        // during the bind.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(bean.getCreate_time())),
                "M-d"));
        holder.mNickname.setText(bean.getUser_name());
        holder.mClassifyName.setText(bean.getClass_name());
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap a no-op, and a null tag arrives as the string "null".
        if (mTelephoneListener != null) mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
    }

    static class ChildOnePicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView mTitle;

        @BindView(R.id.text_other)
        TextView mOther;

        @BindView(R.id.btn_telephone)
        ImageButton mTelephone;

        @BindView(R.id.img_pic_one)
        ImageView mImg;

        @BindView(R.id.text_create_time)
        TextView mCreateTime;

        @BindView(R.id.text_nickname)
        TextView mNickname;

        @BindView(R.id.text_class_name)
        TextView mClassifyName;

        ChildOnePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // INVISIBLE rather than GONE keeps the view's space in the row, so the surrounding
            // layout stays in place even though this row type shows no extra text.
            mOther.setVisibility(View.INVISIBLE);
        }
    }
}
