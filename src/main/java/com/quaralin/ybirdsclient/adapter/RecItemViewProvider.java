/*
 * Shows each ColumnEntity as a row holding only its name, with the holder finding the TextView
 * once when the row is created. Unlike MineItemViewProvider, this provider has no mode, no color
 * logic and no delete button. Binding just overwrites the recycled row's text with the item's
 * name.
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

public class RecItemViewProvider extends ItemViewProvider<ColumnEntity, RecItemViewProvider.ColumnHolder> {

    @NonNull
    @Override
    protected ColumnHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new ColumnHolder(inflater.inflate(R.layout.rec_column_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ColumnHolder holder, @NonNull ColumnEntity item) {
        holder.mColumnName.setText(item.getName());
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {

        private final TextView mColumnName;

        ColumnHolder(View itemView) {
            super(itemView);

            mColumnName = (TextView) itemView.findViewById(R.id.text_column_name);
        }
    }
}
