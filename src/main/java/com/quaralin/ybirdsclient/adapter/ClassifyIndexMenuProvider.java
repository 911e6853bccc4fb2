/*
 * Draws the index screen's category menu as rows of icon and label in a RecyclerView list. Neither
 * comes from the bound menu entity: both are read from two parallel fixed arrays indexed by the
 * holder's adapter position, with an extra leading entry compared with the father menu.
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
public class ClassifyIndexMenuProvider extends ItemViewProvider<ClassifyMenuEntity.FirstLevelMenu, ClassifyIndexMenuProvider.MenuHolder> {

    private static final String TAG = "IndexMenuProvider";

    /**
     * Ten icons in the same order as mNames. Entry 0 is the extra 最新 item, so every other category
     * sits one index later than in ClassifyFatherMenuProvider; position 1 here shows
     * index_classify_zhaopin with 招聘.
     */
    private int[] mImgResId = {
            R.drawable.index_classify_new,
            R.drawable.index_classify_zhaopin,
            R.drawable.index_classify_zufang,
            R.drawable.index_classify_fangchan,
            R.drawable.index_classify_ershou,
            R.drawable.index_classify_shangpin,
            R.drawable.index_classify_shenghuo,
            R.drawable.index_classify_shangwu,
            R.drawable.index_classify_jiaoyou,
            R.drawable.index_classify_qita
    };

    private String[] mNames = {
            "最新", "招聘", "租房", "房产", "二手", "商品", "生活", "商务", "交友", "其他"
    };

    @NonNull
    @Override
    protected MenuHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MenuHolder(inflater.inflate(R.layout.classify_menu_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MenuHolder holder, @NonNull ClassifyMenuEntity.FirstLevelMenu bean) {

        // The row count must stay at ten or fewer, and each row must have a valid adapter position
        // when bound; position 10, or -1 for a row that is not in the adapter, throws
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
