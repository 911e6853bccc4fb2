/*
 * Shows a ClassifyNewOtherListEntity.ListBean as a text-only row in a MultiType list.
 * onCreateViewHolder inflates the no-picture layout into a ChildNoPicHolder, whose constructor
 * binds its views through ButterKnife. onBindViewHolder then writes title, date, nickname and
 * class name into it. The provider itself is the click listener of each row's phone button: each
 * bind stores the item's telephone as the button tag, and onClick passes that tag to the
 * TelephoneItemClickListener given at construction.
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

/**
 * 类别无图 Provider 多类别
 */
public class ClassifyNewNoPicProvider extends ItemViewProvider<ClassifyNewOtherListEntity.ListBean, ClassifyNewNoPicProvider.ChildNoPicHolder>
        implements View.OnClickListener {

    private TelephoneItemClickListener mTelephoneListener;
    private String mPrefix = "6".equals(ApiConfig.COUNTRY_ID) ? "$" : "£";// 这个没用了
    /**
     * Colors are parsed once per provider rather than on every bind.
     */
    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_d48d5a = Color.parseColor("#d48d5a");
    private int mColor_252525 = Color.parseColor("#252525");

    public ClassifyNewNoPicProvider(TelephoneItemClickListener mTelephoneListener) {
        this.mTelephoneListener = mTelephoneListener;
    }

    @NonNull
    @Override
    protected ChildNoPicHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ChildNoPicHolder(layoutInflater.inflate(R.layout.classify_rec_all_new_no_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ChildNoPicHolder holder, @NonNull ClassifyNewOtherListEntity.ListBean item) {
        holder.mTitle.setText(item.getTitle());
        // Both branches set a color, so a recycled holder never keeps the top color from an
        // earlier item; only the exact string "1" selects 65A76A.
        holder.mTitle.setTextColor("1".equals(item.getApp_is_top()) ? mColor_65A76A : mColor_252525);

        holder.mTelephone.setOnClickListener(this);
        // The tag is rewritten on every bind because holders are recycled; a reused row would
        // otherwise dial the previous item's number.
        holder.mTelephone.setTag(item.getTelephone()); // 手机号
        // create_time must be a decimal string: a null or non-numeric value makes Long.parseLong
        // throw NumberFormatException while the row is bound.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.parseLong(item.getCreate_time())), "M-d"));
        holder.mNickname.setText(item.getUser_name());
        holder.mClassifyName.setText(item.getClass_name());
    }

    @Override
    public void onClick(View v) {
        if (mTelephoneListener != null) {
            // getTag returns Object, so a null telephone reaches the listener as the four-letter
            // string "null".
            mTelephoneListener.onTelephoneClick(String.valueOf(v.getTag()));
        }
    }

    static class ChildNoPicHolder extends RecyclerView.ViewHolder {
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

        ChildNoPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
