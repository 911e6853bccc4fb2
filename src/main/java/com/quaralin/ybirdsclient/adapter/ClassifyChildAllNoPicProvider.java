/*
 * Renders a listing row with no picture for the all-listings classify screen: title, post date,
 * poster name, category name and a call button. The multitype adapter calls onCreateViewHolder to
 * inflate the row into a ChildNoPicHolder, whose constructor binds its views, and then
 * onBindViewHolder for each ListBean shown. One provider instance is the click listener for every
 * row's telephone button. Each row's phone number travels in the button's tag, and onClick
 * forwards it to the listener given at construction.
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
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class ClassifyChildAllNoPicProvider extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean,
        ClassifyChildAllNoPicProvider.ChildNoPicHolder> implements View.OnClickListener {

    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");
    private String mPrefix;

    private TelephoneItemClickListener mTelephoneListener;

    public ClassifyChildAllNoPicProvider(TelephoneItemClickListener telephoneListener) {
        mTelephoneListener = telephoneListener;
        // The currency symbol is chosen once from ApiConfig.COUNTRY_ID: "$" when it equals "6",
        // otherwise "£". Calling equals on the literal means a null id also gives "£".
        mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";
    }

    @NonNull
    @Override
    protected ChildNoPicHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ChildNoPicHolder(inflater.inflate(R.layout.classify_rec_all_new_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildNoPicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean bean) {

        holder.mTitle.setText(bean.getTitle());
        // Only app_is_top equal to exactly "1" gets the green title; any other value, null
        // included, gets the dark color. Both branches set a color, so a recycled row never keeps
        // the previous item's color.
        holder.mTitle.setTextColor("1".equals(bean.getApp_is_top()) ? mColor_65A76A : mColor_252525);

        holder.mTelephone.setOnClickListener(this);
        // The tag is reset on every bind, so a recycled holder's button always carries the phone
        // number of the item it now shows.
        holder.mTelephone.setTag(bean.getTelephone());
        // create_time must be a numeric string; a null or non-digit value makes Long.parseLong
        // throw, and the bind fails.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(bean.getCreate_time())),
                "M-d"));
        holder.mNickname.setText(bean.getUser_name());
        holder.mClassifyName.setText(bean.getClass_name());
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap does nothing. A null tag reaches the listener as the string
        // "null", because of String.valueOf.
        if (mTelephoneListener != null) mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
    }

    static class ChildNoPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView mTitle;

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
            // Fills the annotated fields through the matching ViewBinding, which throws if any of
            // the five ids is absent from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
