/*
 * Renders one publish-menu cell, an icon plus a name, for two item types in a multitype
 * RecyclerView list. onCreateViewHolder inflates the cell, and MenuHolder looks up its icon and
 * name views once; onBindViewHolder then fills them for each item. Classify first-level menus take
 * their icon from a fixed local table chosen by adapter position, while community menus carry
 * their own icon resource.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CommunityMenu;

import me.drakeet.multitype.ItemViewProvider;

public class IndexPublishMenuProvider<T> extends ItemViewProvider<T, IndexPublishMenuProvider.MenuHolder> {

    private final static String TAG = "PublishMenuProvider";

    @NonNull
    @Override
    protected MenuHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new MenuHolder(
                inflater.inflate(R.layout.index_publish_menu_item, container, false));
    }

    /**
     * Icons for classify first-level menus, in display order. There are nine entries, so only nine
     * classify menus can be given an icon.
     */
    private int[] mIconResId =
            new int[]{R.mipmap.index_publish_wanted_job_recruit_icon,
                R.mipmap.index_publish_house_lease_icon,
                R.mipmap.index_publish_house_sale_icon,
                R.mipmap.index_publish_flea_market_icon,
                R.mipmap.index_publish_merchants_sell_icon,
                R.mipmap.index_publish_life_service_icon,
                R.mipmap.index_publish_business_service,
                R.mipmap.index_publish_making_friend_icon,
                R.mipmap.index_publish_other_icon};

    @Override
    protected void onBindViewHolder(@NonNull MenuHolder holder, @NonNull T item) {
        if (item instanceof ClassifyMenuEntity.FirstLevelMenu) {
            ClassifyMenuEntity.FirstLevelMenu menu = (ClassifyMenuEntity.FirstLevelMenu) item;
            // Subtracting one assumes exactly one row sits before the first classify menu. Adapter
            // position 1 picks index 0, the job recruit icon, and position 9 picks index 8, the
            // last entry.
            holder.mIcon.setImageResource(mIconResId[getPosition(holder) - 1]);
            holder.mName.setText(menu.getCat_name());
        } else if (item instanceof CommunityMenu) {
            CommunityMenu menu = (CommunityMenu) item;
            holder.mIcon.setImageResource(menu.getResId());
            holder.mName.setText(menu.getKindName());
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;

        TextView mName;

        MenuHolder(View itemView) {
            super(itemView);
            mIcon = ((ImageView) itemView.findViewById(R.id.img_publish_menu_icon));
            mName = ((TextView) itemView.findViewById(R.id.tv_publish_menu_name));
        }
    }
}
