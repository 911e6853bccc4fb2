/*
 * Binds collected-post rows for either of two entity types, classified posts or community posts,
 * into one shared row layout that has a delete menu. onBindViewHolder picks the type by
 * instanceof, pulls the same five values from it and passes them to bind, which fills the texts.
 * Two switches set by the owner shape every bind: mFlag swaps the verify-status label for the city
 * name and prefixes a classified post's category with its top-level name, and mOpenMenu shows or
 * hides the delete menu. Delete taps go from each holder straight to the listener given at
 * construction, along with the row's adapter position.
 */
package com.quaralin.ybirdsclient.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollPostClassifyEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CollPostCommunityEntity;
import com.quaralin.ybirdsclient.utils.DateHelper;

import me.drakeet.multitype.ItemViewProvider;

public class CollPostProvider<T> extends ItemViewProvider<T, CollPostProvider.ItemHolder> {
    private int mColor_65A76A = Color.parseColor("#65A76A");
    private int mColor_ed6b2b = Color.parseColor("#ed6b2b");
    private int mColor_535353 = Color.parseColor("#535353");
    /**
     * Both switches are read on every bind, so a change only shows on rows bound after it.
     */
    private boolean mFlag;
    private boolean mOpenMenu;
    private RecyclerItemSupport.OnItemDeleteListener mDeleteListener;

    public CollPostProvider(RecyclerItemSupport.OnItemDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public void setOpenMenu(boolean bool) {
        mOpenMenu = bool;
    }

    @NonNull
    @Override
    protected ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemHolder(inflater.inflate(R.layout.collection_post_menu_item, parent, false), mDeleteListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemHolder holder, @NonNull T item) {
        // Visibility is set before the type check, so rows of any other item type still follow the
        // menu switch but get no texts.
        holder.mDeleteMenu.setVisibility(mOpenMenu ? View.VISIBLE : View.GONE);
        if (item instanceof CollPostClassifyEntity.ListBean) {
            CollPostClassifyEntity.ListBean data = (CollPostClassifyEntity.ListBean) item;
            // With mFlag set, a top name "A" and name "B" show as "A-B"; otherwise only "B" is
            // shown.
            String catName = mFlag ? data.getCat_top_name() + "-" + data.getCat_name() : data.getCat_name();
            bind(holder, data.getTitle(), catName, data.getCreate_time(), data.getCity_name(), data.getVerify());
        } else if (item instanceof CollPostCommunityEntity.ListBean) {
            CollPostCommunityEntity.ListBean data = (CollPostCommunityEntity.ListBean) item;
            bind(holder, data.getTitle(), data.getCat_name(), data.getCreate_time(), data.getCity_name(), data.getVerify());
        }
    }

    private void bind(ItemHolder holder, String title, String catName, String createTime, String cityName, String verify) {
        holder.mTitle.setText(title);
        holder.mCatName.setText(catName);
        // Long.valueOf throws on a null or non-numeric time, so every item must carry a numeric
        // string.
        holder.mCreateTime.setText(DateHelper.dateToStr(DateHelper.timeStamp(Long.valueOf(createTime)), "yyyy-MM-dd HH:mm:ss"));
        // In flag mode the status view is reused to show the city in neutral grey.
        if (mFlag) {
            holder.mVerify.setTextColor(mColor_535353);
            holder.mVerify.setText(cityName);
        } else {
            // Only the value "1" counts as verified and gets the green approved label; anything
            // else, null included, gets the orange unreviewed one.
            boolean b = "1".equals(verify);
            int color = b ? mColor_65A76A : mColor_ed6b2b;
            holder.mVerify.setTextColor(color);
            holder.mVerify.setText(b ? "审核通过" : "未审核");
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        TextView mCatName; // Category Name
        TextView mCreateTime;
        TextView mVerify;
        LinearLayout mDeleteMenu;
        RecyclerItemSupport.OnItemDeleteListener mDeleteListener;

        ItemHolder(View itemView, RecyclerItemSupport.OnItemDeleteListener listener) {
            super(itemView);
            mDeleteListener = listener;
            mDeleteMenu = (LinearLayout) itemView.findViewById(R.id.delete_menu);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mCatName = (TextView) itemView.findViewById(R.id.tv_cat_top_name);
            mCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            mVerify = (TextView) itemView.findViewById(R.id.tv_city_name_verify);

            mDeleteMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mDeleteListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION when the row is no longer
                // tied to a position, and the listener receives it as is.
                mDeleteListener.onItemDelete(view, getAdapterPosition());
            }
        }
    }
}
