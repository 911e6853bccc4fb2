/*
 * Shows each ColumnEntity as a single text row in a multitype RecyclerView list. The provider
 * inflates the menu item layout, the holder keeps its tv_name TextView, and each bind writes the
 * entity's name into it.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;

import me.drakeet.multitype.ItemViewProvider;

public class CommunityMenuProvider extends ItemViewProvider<ColumnEntity, CommunityMenuProvider.MenuItemHolder> {

    @NonNull
    @Override
    protected MenuItemHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Attach is false because the RecyclerView attaches the row itself.
        return new MenuItemHolder(layoutInflater.inflate(R.layout.community_menu_item,viewGroup,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MenuItemHolder holder, @NonNull ColumnEntity data) {
        holder.mName.setText(data.getName());
    }

    /**
     * Caches the name view once per inflated row, so binding only has to set text.
     */
    static class MenuItemHolder extends RecyclerView.ViewHolder {
        TextView mName;
        MenuItemHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
