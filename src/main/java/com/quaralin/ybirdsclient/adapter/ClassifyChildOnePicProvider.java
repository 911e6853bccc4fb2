/*
 * Renders one classified listing with a single thumbnail as a row of a multitype RecyclerView
 * list. The constructor gets a Glide bitmap builder for the fragment, onCreateViewHolder inflates
 * the row, and onBindViewHolder copies the listing's image, title, price text, phone number, date
 * and user name into the holder. The provider is also the click listener of every phone button:
 * the number travels in the button's tag, and onClick hands it to the listener given at
 * construction.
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
import com.quaralin.ybirdsclient.utils.CheckTruncateUtils;
import com.quaralin.ybirdsclient.utils.DateHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * <p>描述：带有一张图片的列表项指针 </p>
 */
public class ClassifyChildOnePicProvider
        extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean, ClassifyChildOnePicProvider.ChildOnePicHolder> implements View.OnClickListener {

    private static final String TAG = "RecOnePicProvider";
    /**
     * May be null, in which case a tap on a phone button does nothing.
     */
    private TelephoneItemClickListener mTelephoneListener;

    /**
     * Title colour for listings whose app_is_top is "1"; mColor_252525 is the title colour for all
     * others.
     */
    private int mColor_65A76A = Color.parseColor("#65A76A");
    /**
     * Colour of the other text when the listing's module takes a prefix; mColor_999999 is used
     * otherwise.
     */
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");
    private int mColor_999999 = Color.parseColor("#999999");

    /**
     * Built once in the constructor by GlideManager from the fragment and reused for every bind.
     */
    private BitmapRequestBuilder<String, Bitmap> mRequestBuilder;

    /**
     * Put before the other text: "$" when ApiConfig.COUNTRY_ID is "6", "£" for any other value,
     * read once when the provider is created.
     */
    private String mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";

    public ClassifyChildOnePicProvider(Fragment pFragment, TelephoneItemClickListener listener) {
        this.mTelephoneListener = listener;
        mRequestBuilder = GlideManager.buildBitmap(pFragment, TAG);
    }

    @NonNull
    @Override
    protected ChildOnePicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChildOnePicHolder(inflater.inflate(R.layout.classify_child_item_type_one_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildOnePicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean bean) {
        List<String> urls;
        // A non-null thumb wins over picurl, and only the first URL of the chosen list is shown;
        // thumb [a, b] shows a even when picurl is set. An empty thumb list is still chosen, which
        // leaves imgUrl empty.
        if (bean.getThumb() != null) {
            urls = bean.getThumb();
        } else if (bean.getPicurl() != null) {
            urls = bean.getPicurl();
        } else {
            urls = null;
        }
        String imgUrl = "";
        if (urls != null && !urls.isEmpty()) {
            imgUrl = urls.get(0);
        }

        //图片
        if (!TextUtils.isEmpty(imgUrl)) {
            // With no URL the load is skipped, so the ImageView keeps whatever it showed before.
            mRequestBuilder.load(imgUrl).into(holder.mImg);
        }

        //标题
        holder.mTitle.setText(bean.getTitle());
        holder.mTitle.setTextColor("1".equals(bean.getApp_is_top()) ? mColor_65A76A : mColor_252525);


        //价格
        boolean truncate = CheckTruncateUtils.hasTruncate(bean.getModule_id());
        boolean prefix = CheckTruncateUtils.hasPrefix(bean.getModule_id());
        // module_id decides both whether getRealContent cuts the other text and whether mPrefix
        // goes in front of it; the prefix flag also picks the colour below.
        holder.mOther.setText(CheckTruncateUtils.addPrefix(
                CheckTruncateUtils.getRealContent(bean.getOther(), truncate), prefix, mPrefix));
        holder.mOther.setTextColor(prefix ? mColor_d48d5a : mColor_999999);

        //电话
        holder.mTelephone.setOnClickListener(this);
        // One listener serves all rows, so each button carries its own number in its tag for
        // onClick to read back.
        holder.mTelephone.setTag(bean.getTelephone());

        //发布时间
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(bean.getCreate_time())), "M-d"));
        //发布用户
        holder.mNickname.setText(CheckTruncateUtils.subTenChar(bean.getUser_name()));
    }

    @Override
    public void onClick(View v) {
        if (mTelephoneListener != null) {
            // String.valueOf turns a null tag into the text "null" instead of throwing.
            mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
        }
    }

    static class ChildOnePicHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_pic_one)
        ImageView mImg;

        @BindView(R.id.text_title)
        TextView mTitle;

        @BindView(R.id.text_other)
        TextView mOther;

        @BindView(R.id.btn_telephone)
        ImageButton mTelephone;

        @BindView(R.id.text_create_time)
        TextView mCreateTime;

        @BindView(R.id.text_nickname)
        TextView mNickname;

        @BindView(R.id.text_class_name)
        TextView mClassifyName;

        ChildOnePicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder: this row always shows the other text and hides the class-name
            // label, and binding never changes either setting.
            mOther.setVisibility(View.VISIBLE);
            mClassifyName.setVisibility(View.GONE);
        }
    }
}
