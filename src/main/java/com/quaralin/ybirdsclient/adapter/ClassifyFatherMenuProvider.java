/*
 * Draws each first-level menu entry as an icon and a label in a RecyclerView list. Neither comes
 * from the bound menu entity: both are read from two parallel fixed arrays indexed by the holder's
 * adapter position.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * <p>描述：一级菜单 </p>
 */
public class ClassifyFatherMenuProvider extends ItemViewProvider<ClassifyMenuEntity.FirstLevelMenu, ClassifyFatherMenuProvider.MenuHolder> {

    private static final String TAG = "ChildMenuProvider";

    /**
     * Nine icons in the same order as mNames, so index i of both arrays describes the i-th row;
     * position 1 shows menu_father_zufang with 租房.
     */
    private int[] mImgResId = {
            R.drawable.menu_father_zhaopin,
            R.drawable.menu_father_zufang,
            R.drawable.menu_father_fangchan,
            R.drawable.menu_father_ershou,
            R.drawable.menu_father_shangpin,
            R.drawable.menu_father_shenghuo,
            R.drawable.menu_father_shangwu,
            R.drawable.menu_father_jiaoyou,
            R.drawable.menu_father_other
    };

    private String[] mNames = {
            "招聘", "租房", "房产", "二手", "商品", "生活", "商务", "交友", "其他"
    };

    @NonNull
    @Override
    protected MenuHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MenuHolder(inflater.inflate(R.layout.classify_menu_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MenuHolder holder, @NonNull ClassifyMenuEntity.FirstLevelMenu bean) {

        // The row count must stay at nine or fewer, and each row must have a valid adapter
        // position when bound; position 9, or -1 for a row that is not in the adapter, throws
        // ArrayIndexOutOfBoundsException.
        int position = holder.getAdapterPosition();
        holder.mImg.setImageResource(mImgResId[position]);
        holder.mName.setText(mNames[position]);
    }

    static class MenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_menu)
        ImageView mImg;

        @BindView(R.id.text_menu_name)
        TextView mName;

        MenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
