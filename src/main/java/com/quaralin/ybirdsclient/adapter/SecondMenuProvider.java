/*
 * Displays second-level classify menu entries in a MultiType-managed RecyclerView.
 * onCreateViewHolder inflates second_menu_item and wraps it in SecondItemHolder, which looks up
 * the tv_name TextView once per row view. onBindViewHolder then only writes each entry's category
 * name into that cached view, so recycled rows skip the lookup.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;

import me.drakeet.multitype.ItemViewProvider;

public class SecondMenuProvider extends ItemViewProvider<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu,SecondMenuProvider.SecondItemHolder> {

    @NonNull
    @Override
    protected SecondItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching it here
        // would make that later add fail, since the view would already have a parent.
        return new SecondItemHolder(inflater.inflate(R.layout.second_menu_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SecondItemHolder holder, @NonNull ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu second) {
        holder.mName.setText(second.getCat_name());
    }

    public static class SecondItemHolder extends RecyclerView.ViewHolder{

        TextView mName;

        public SecondItemHolder(View itemView) {
            super(itemView);

            mName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
