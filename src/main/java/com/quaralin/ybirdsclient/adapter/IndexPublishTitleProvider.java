/*
 * Renders a section title row. The string item becomes the text, and an icon chosen from the
 * configured country id is drawn at its left. The holder caches its one TextView, so binding only
 * sets values.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;

import me.drakeet.multitype.ItemViewProvider;

public class IndexPublishTitleProvider extends ItemViewProvider<String, IndexPublishTitleProvider.TitleHolder> {

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new TitleHolder(
                inflater.inflate(R.layout.index_publish_menu_title_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder holder, @NonNull String item) {
        // Only a country id equal to the string "6" selects the classify icon; any other value
        // selects the community icon. Calling equals on the literal also covers a null id without
        // a null check.
        int resId = "6".equals(ApiConfig.COUNTRY_ID) ? R.mipmap.index_publish_classify_icon : R.mipmap.index_publish_community_icon;
        // The zeros leave the other three sides without a drawable. Intrinsic bounds size the icon
        // to its own dimensions.
        holder.mTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        holder.mTitle.setText(item);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView mTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_divider_title);
        }
    }
}
