/*
 * Shows a ClassifyRecListEntity.ListBean as a text-only row, using the same
 * classify_rec_all_new_no_pic layout and view ids as the category no-picture row.
 * onCreateViewHolder inflates that layout into a RecNoPicHolder bound by ButterKnife.
 * onBindViewHolder fills title, date, nickname and class name, and attaches this provider to the
 * phone button as its listener, with the telephone number as the tag. onClick passes that tag to
 * the TelephoneItemClickListener if one was given.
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
import com.quaralin.ybirdsclient.common.TelephoneItemClickListener;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyRecListEntity;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 推荐无图 Provider 多类别
 */
public class ClassifyRecNoPicProvider extends ItemViewProvider<ClassifyRecListEntity.ListBean, ClassifyRecNoPicProvider.RecNoPicHolder>
        implements View.OnClickListener {

    private TelephoneItemClickListener mTelephoneListener;

    public ClassifyRecNoPicProvider(TelephoneItemClickListener mTelephoneListener) {
        this.mTelephoneListener = mTelephoneListener;
    }

    @NonNull
    @Override
    protected RecNoPicHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new RecNoPicHolder(layoutInflater.inflate(R.layout.classify_rec_all_new_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecNoPicHolder holder, @NonNull ClassifyRecListEntity.ListBean item) {
        holder.mTitle.setText(item.getTitle());
        // Both colors are parsed from their hex strings on each bind; "1" in app_is_top selects
        // 65A76A, and any other value, including null, selects 252525.
        holder.mTitle.setTextColor("1".equals(item.getApp_is_top()) ? Color.parseColor("#65A76A") : Color.parseColor("#252525"));

        holder.mTelephone.setOnClickListener(this);
        // The tag is reset on every bind so a recycled row always carries its current item's
        // number; a null telephone reaches the listener as the string "null".
        holder.mTelephone.setTag(item.getTelephone()); // 电话号码
        // A null or non-numeric create_time makes Long.parseLong throw NumberFormatException
        // during binding.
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

    static class RecNoPicHolder extends RecyclerView.ViewHolder {
        // @BindView 注解时，属性必须不是私有的（不能是 private ），否则会报错
        @BindView(R.id.text_title)
        TextView mTitle; // 标题
        @BindView(R.id.btn_telephone)
        ImageButton mTelephone; // 电话号码按钮
        @BindView(R.id.text_create_time)
        TextView mCreateTime; // 时间
        @BindView(R.id.text_nickname)
        TextView mNickname; // 昵称
        @BindView(R.id.text_class_name)
        TextView mClassifyName; // 分类名称

        RecNoPicHolder(View itemVIew) {
            super(itemVIew);
            ButterKnife.bind(this, itemVIew);
        }
    }
}
