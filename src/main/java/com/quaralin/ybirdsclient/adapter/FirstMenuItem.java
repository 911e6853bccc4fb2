/*
 * Renders a first-level classify menu row in an expandable recycler adapter and lets a tap on the
 * row toggle its children. onBindViews wires the click listener and finds the views. On each
 * update, onUpdateViews resets the arrow, rotates it to match the current expansion state, and
 * writes the category name from the model. onClick hands the toggle to the base class's
 * doExpandOrUnexpand.
 */
package com.quaralin.ybirdsclient.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class FirstMenuItem extends AbstractExpandableAdapterItem implements View.OnClickListener {
    private TextView mTitle;
    private ImageView mArrow;
    private ClassifyMenuEntity.FirstLevelMenu mFirstMenu;
    @Override
    public int getLayoutResId() {
        return R.layout.first_menu_item;
    }

    @Override
    public void onBindViews(View root) {
        // The whole row is the click target, not only the arrow.
        root.setOnClickListener(this);
        mTitle = (TextView) root.findViewById(R.id.tv_name);
        mArrow = (ImageView) root.findViewById(R.id.iv_arrow);
    }

    @Override
    public void onClick(View v) {
        doExpandOrUnexpand();
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // dt is the start angle and lt the end angle: when expanded the arrow turns from 0 to 90
        // degrees, when collapsed from 90 back to 0, over 300 ms.
        float dt;
        float lt;

        if (expanded){
            dt = 0f;
            lt = 90f;
        }else {
            dt = 90f;
            lt = 0f;
        }
        ObjectAnimator rotationAni = ObjectAnimator.ofFloat(mArrow,View.ROTATION,dt,lt);
        rotationAni.setDuration(300);
        rotationAni.start();
    }

    @Override
    public void onSetViews() {
        // Clears the image first and then sets the down arrow, so a reused row always starts from
        // the same drawable.
        mArrow.setImageResource(0);
        mArrow.setImageResource(R.drawable.ic_arrow_down);
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        // Rows are reused, so the arrow is re-synced to the item's expansion state on every
        // update; this plays the 300 ms animation even when the state has not changed.
        onExpansionToggled(getExpandableListItem().isExpanded());

        // The model must be a FirstLevelMenu; any other type fails this cast with a
        // ClassCastException.
        mFirstMenu = (ClassifyMenuEntity.FirstLevelMenu) model;
        mTitle.setText(mFirstMenu.getCat_name());
    }
}
