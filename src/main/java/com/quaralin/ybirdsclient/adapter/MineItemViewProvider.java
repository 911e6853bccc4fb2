/*
 * Draws a user's column row with its name and a delete button, switching between a normal mode and
 * a delete mode held in mDisplay. Binding reads the row's adapter position, the item's selected
 * flag and the current mode to choose the button's visibility and the text color. The rows at the
 * first two positions are treated as fixed and never show the delete button.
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

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;

import me.drakeet.multitype.ItemViewProvider;

public class MineItemViewProvider extends ItemViewProvider<ColumnEntity, MineItemViewProvider.ColumnHolder> {

    private boolean mDisplay = false;//默认不显示删除状态

    /**
     * The colors are parsed once per provider instance rather than on every bind.
     */
    private int mColor_999999 = Color.parseColor("#999999");

    private int mColor_252525 = Color.parseColor("#252525");

    private int mColor_65A76A = Color.parseColor("#65A76A");


    public MineItemViewProvider(boolean display) {
        mDisplay = display;
    }

    /**
     * Only rows bound after this call see the new mode, so the owning adapter must be told to
     * rebind its rows.
     */
    public void setDisplay(boolean display) {
        mDisplay = display;
    }

    @NonNull
    @Override
    protected ColumnHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new ColumnHolder(inflater.inflate(R.layout.mine_column_item, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ColumnHolder holder, @NonNull ColumnEntity item) {
        boolean selected = item.isSelected();
        boolean unMove = holder.getAdapterPosition() < 2 ? true : false;//前两项固定，不显示删除按钮

        holder.mDelete.setVisibility(unMove ? View.GONE : mDisplay ? View.VISIBLE : View.GONE);
        // Color precedence: a fixed row in delete mode is grey 999999, and a movable row in delete
        // mode is 252525. Outside delete mode, a selected item is green 65A76A and any other item
        // is 252525. For example, position 3 with delete mode off and selected true gives 65A76A.
        holder.mColumnName.setTextColor(unMove && mDisplay ? mColor_999999 : mDisplay ? mColor_252525 : selected ? mColor_65A76A : mColor_252525);
        holder.mColumnName.setText(item.getName());
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {

        private final TextView mColumnName;

        private final ImageButton mDelete;

        ColumnHolder(View itemView) {
            super(itemView);
            mColumnName = ((TextView) itemView.findViewById(R.id.text_column_name));
            mDelete = ((ImageButton) itemView.findViewById(R.id.btn_delete));
        }
    }
}
