/*
 * Renders report options as rows of text plus a check icon, styled by each option's status flag.
 * The two colors are resolved from resources the first time a row is created and then reused on
 * every bind. The bind code depends on onCreateViewHolder having already run, which RecyclerView
 * ensures by creating a holder before binding it.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ReportOptionsEntity;

import me.drakeet.multitype.ItemViewProvider;

public class ReportOptionProvider extends ItemViewProvider<ReportOptionsEntity.OptionsItem, ReportOptionProvider.OptionHolder> {

    int normalColor;
    int selectedColor;

    @NonNull
    @Override
    protected OptionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        // Zero serves as the not-yet-loaded marker. Both colors are loaded together, so checking
        // one of them is enough.
        if (normalColor == 0) {
            normalColor = ContextCompat.getColor(inflater.getContext(), R.color.color_252525);
            selectedColor = ContextCompat.getColor(inflater.getContext(), R.color.color_a3a3a3);
        }
        return new OptionHolder(inflater.inflate(R.layout.option_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull OptionHolder holder, @NonNull ReportOptionsEntity.OptionsItem item) {

        // An option whose status is true gets the a3a3a3 resource color; any other option gets the
        // 252525 one.
        holder.content.setTextColor(item.isStatus() ? selectedColor : normalColor);
        holder.content.setText(item.getContent());
        // The check icon shows only for options whose status is true and whose id is not "10".
        // Resource 0 clears the image, so a recycled row drops an earlier check.
        holder.status.setImageResource(item.isStatus() && !"10".equals(item.getId()) ? R.drawable.ic_option_selected : 0);
    }

    static class OptionHolder extends RecyclerView.ViewHolder {

        private ImageView status;

        private TextView content;

        OptionHolder(View itemView) {
            super(itemView);

            status = (ImageView) itemView.findViewById(R.id.img_status);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
