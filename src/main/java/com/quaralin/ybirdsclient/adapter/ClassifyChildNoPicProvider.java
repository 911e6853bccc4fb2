/*
 * Renders a no-picture listing row for a single-category classify screen: title, an extra text
 * line, post date, poster name and call button, with the category name hidden. onBindViewHolder
 * asks CheckTruncateUtils, using the item's module_id, whether the extra text should be cut and
 * whether it should carry the currency symbol chosen in the constructor. It then colors the text
 * according to the prefix choice. Every row's telephone button shares this provider as its click
 * listener and carries its number in its tag.
 */
package com.quaralin.ybirdsclient.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyNewOtherListEntity;
import com.quaralin.ybirdsclient.utils.CheckTruncateUtils;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class ClassifyChildNoPicProvider extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean, ClassifyChildNoPicProvider.ChildNoPicHolder> implements View.OnClickListener {

    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");
    /**
     * Grey for the extra text when no currency symbol is added; the orange d48d5a is used when one
     * is.
     */
    private int mColor_999999 = Color.parseColor("#999999");
    private String mPrefix;

    private TelephoneItemClickListener mTelephoneListener;

    public ClassifyChildNoPicProvider(TelephoneItemClickListener telephoneListener) {
        mTelephoneListener = telephoneListener;
        // "$" when ApiConfig.COUNTRY_ID equals "6", otherwise "£"; a null id also yields "£".
        mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";
    }

    @NonNull
    @Override
    protected ChildNoPicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChildNoPicHolder(inflater.inflate(R.layout.classify_item_type_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildNoPicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean bean) {

        holder.mTitle.setText(bean.getTitle());
        // Only app_is_top equal to "1" turns the title green; every other value gives the dark
        // color.
        holder.mTitle.setTextColor("1".equals(bean.getApp_is_top()) ? mColor_65A76A : mColor_252525);

        // Both flags depend only on module_id, so every item of the same module gets the same
        // treatment of its extra text.
        boolean truncate = CheckTruncateUtils.hasTruncate(bean.getModule_id());
        boolean prefix = CheckTruncateUtils.hasPrefix(bean.getModule_id());
        // The text goes through getRealContent with the truncate flag first, and that result then
        // goes to addPrefix with the prefix flag and the symbol held in mPrefix.
        holder.mOther.setText(CheckTruncateUtils.addPrefix(CheckTruncateUtils.getRealContent(bean.getOther(), truncate), prefix, mPrefix));
        // The color follows the prefix flag alone: orange when the prefix flag is set, grey
        // otherwise, whatever the truncate flag says.
        holder.mOther.setTextColor(prefix ? mColor_d48d5a : mColor_999999);

        holder.mTelephone.setOnClickListener(this);
        holder.mTelephone.setTag(bean.getTelephone());
        // create_time must be numeric text; a null or non-digit value makes Long.parseLong throw.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(bean.getCreate_time())),
                "M-d"));
        // mClassifyName is never filled here, because the holder hides it with GONE when it is
        // built.
        holder.mNickname.setText(bean.getUser_name());
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored; a null tag is passed on as the string "null".
        if (mTelephoneListener != null) mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
    }

    static class ChildNoPicHolder extends RecyclerView.ViewHolder {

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

        ChildNoPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Shown explicitly here, whereas the one-picture row hides its own text_other. GONE on
            // the next line removes the category name from layout entirely instead of just hiding
            // it.
            mOther.setVisibility(View.VISIBLE);
            mClassifyName.setVisibility(View.GONE);
        }
    }
}
