/*
 * Shows one second-level classify menu as a name row in an expandable recycler list. onBindViews
 * caches the row's root and name views. onUpdateViews depends on those cached fields; it writes
 * the menu's name and keeps the menu on the root's tag.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

/**
 * 分类发布Adapter的二级标签展示
 */

public class SecondMenuItem extends AbstractAdapterItem {

    private TextView mName;

    private View mRoot;

    @Override
    public int getLayoutResId() {
        return R.layout.second_menu_item;
    }

    @Override
    public void onBindViews(View view) {
        mRoot = view;
        mName = ((TextView) view.findViewById(R.id.tv_name));
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object o, int i) {
        // Objects of any other type leave the row's views unchanged.
        if (o instanceof ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu) {
            ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu menu = (ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu) o;
            mName.setText(menu.getCat_name());
            // Storing the menu in the tag lets code that holds only the row view read back which
            // menu it shows.
            mRoot.setTag(menu);
        }
    }
}
