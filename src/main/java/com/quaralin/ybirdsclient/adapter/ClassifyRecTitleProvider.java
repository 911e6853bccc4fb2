package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Section header row of the classifieds home ("推荐"), between the menu grid and the recommended
 * list; its text is the bound string.
 */
public class ClassifyRecTitleProvider extends ItemViewProvider<String, ClassifyRecTitleProvider.TitleHolder> {

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new TitleHolder(inflater.inflate(R.layout.classify_rec_title_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull String item) {
        holder.mTitle.setText(item);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView mTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_rec_title);
        }
    }
}
