/*
 * Renders one classified-list entry that has a single picture, as a row in a multi-type
 * RecyclerView list. The constructor prepares one Glide bitmap request from the fragment, and
 * every bind reuses it. onBindViewHolder copies the entry's picture, title, date, user and
 * category into views that ButterKnife filled in the holder. The provider is itself the click
 * listener of every telephone button: each bind stores the entry's telephone in the button's tag,
 * and onClick hands that tag to the listener given at construction.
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
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyRecListEntity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ClassifyRecOnePicProvider extends ItemViewProvider<ClassifyRecListEntity.ListBean, ClassifyRecOnePicProvider.RecOnePicHolder>
        implements View.OnClickListener {

    private static final String TAG = "RecOnePicProvider";

    private Fragment mFrag;
    private TelephoneItemClickListener mTelephoneListener;
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;
    public ClassifyRecOnePicProvider(Fragment fragment, TelephoneItemClickListener listener) {
        mFrag = fragment;
        mTelephoneListener = listener;
        mRequestBuilder = GlideManager.buildBitmap(fragment, TAG);
    }

    @NonNull
    @Override
    protected RecOnePicHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RecOnePicHolder(layoutInflater.inflate(R.layout.rec_new_all_item_type_one_pic, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull RecOnePicHolder holder, @NonNull ClassifyRecListEntity.ListBean item) {
        List<String> urls;
        // Thumbnails win over full pictures, and getPicurl applies only when getThumb is null, so
        // an empty but non-null thumb list yields no picture even if picurl has entries.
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

        // Loading is skipped when neither list gives a first URL or that URL is empty.
        if (!TextUtils.isEmpty(imgUrl)) mRequestBuilder.load(imgUrl).into(holder.mImg);    // Load the img

        holder.mTitle.setText(item.getTitle());
        // Putting the literal first keeps a null flag harmless: only the value "1" gives the green
        // title, and anything else, null included, gives the dark one.
        int color = "1".equals(item.getApp_is_top()) ? Color.parseColor("#65A76A") : Color.parseColor("#252525");
        holder.mTitle.setTextColor(color);

        holder.mTelephone.setOnClickListener(this); // Tel-Button
        // The number travels in the tag because one shared listener serves all rows; setting it on
        // every bind keeps a recycled row from reporting the previous entry's number.
        holder.mTelephone.setTag(item.getTelephone()); // Tel-Tag

        // The creation time must be a numeric string, since Long.parseLong throws on null or other
        // text; it is shown as month-day without padding, e.g. "3-7".
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(item.getCreate_time())), "M-d"));
        holder.mNickname.setText(item.getUser_name());
        holder.mClassifyName.setText(item.getClass_name());
    }

    @Override
    public void onClick(View v) {
        if (mTelephoneListener != null) {
            // A null tag reaches the listener as the text "null" through String.valueOf.
            mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
        }
    }

    static class RecOnePicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic_one) ImageView mImg;
        @BindView(R.id.text_title) TextView mTitle;
        @BindView(R.id.text_other) TextView mOther;
        @BindView(R.id.btn_telephone) ImageButton mTelephone;
        @BindView(R.id.text_create_time) TextView mCreateTime;
        @BindView(R.id.text_nickname) TextView mNickname;
        @BindView(R.id.text_class_name) TextView mClassifyName;

        RecOnePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, because that call is what sets the fields;
            // the other-text view keeps its space but stays hidden.
            mOther.setVisibility(View.INVISIBLE);
        }
    }
}
