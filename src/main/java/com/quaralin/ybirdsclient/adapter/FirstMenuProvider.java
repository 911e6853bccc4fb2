/*
 * Renders each first-level classify menu as a row holding a title, an arrow and a nested
 * two-column grid of second-level menus, for a multitype RecyclerView. Tapping the row or its
 * arrow flips a "0"/"1" tag on the arrow, rotates the arrow, and shows or hides the grid. Each
 * bind builds a fresh grid adapter that registers SecondMenuProvider for second-level items, then
 * attaches an item click handler. A grid click shows a login prompt to a logged-out user and
 * otherwise opens PublishEditInfoActivity in "add" mode with the chosen second-level menu.
 */
package com.quaralin.ybirdsclient.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PublishEditInfoActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.common.ButtonClickCallback;
import com.quaralin.ybirdsclient.common.RecyclerItemSupport;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.LoginDialogUtils;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

public class FirstMenuProvider extends ItemViewProvider<ClassifyMenuEntity.FirstLevelMenu,
        FirstMenuProvider.FirstItemHolder> {

    /**
     * This activity is the context for the grid layout manager, the login dialog and every
     * activity launch.
     */
    private Activity mActivity;
    public FirstMenuProvider(Activity activity){
        this.mActivity = activity;
    }

    static class FirstItemHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.iv_arrow)
        ImageView mArrow;
        @BindView(R.id.layout_first_menu)
        RelativeLayout mFirstMenu;
        @BindView(R.id.layout_second_menu)
        RecyclerView mSecondMenu;

        FirstItemHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below are set, because it is what fills mFirstMenu and
            // mArrow.
            ButterKnife.bind(this,itemView);
            mFirstMenu.setOnClickListener(this);
            mArrow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layout_first_menu:
                case R.id.iv_arrow:
                    // Expansion state lives in the arrow's tag: "1" means expanded. A tag of "0"
                    // becomes "1" and expands the grid; any other value, including null, becomes
                    // "0" and collapses it.
                    String tag = (String) mArrow.getTag();
                    String other = "0";
                    if("0".equals(tag)){
                        other = "1";
                    }
                    mArrow.setTag(other);
                    switchMenu("1".equals(other));
                    break;
            }
        }

        private void switchMenu(boolean isExpand) {
            float dt;
            float lt;
            // Expanding rotates the arrow from 0 to 90 degrees and collapsing from 90 to 0, over
            // 300 ms.
            if (isExpand){
                dt = 0f;
                lt = 90f;
            }else {
                dt = 90f;
                lt = 0f;
            }
            ObjectAnimator rotationAni = ObjectAnimator.ofFloat(mArrow,View.ROTATION,dt,lt);
            rotationAni.setDuration(300);
            rotationAni.start();
            // GONE removes the grid from layout entirely, so the row shrinks back to its header
            // height.
            mSecondMenu.setVisibility(isExpand?View.VISIBLE:View.GONE);
        }
    }

    @NonNull
    @Override
    protected FirstItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup viewGroup) {
        return new FirstItemHolder(inflater.inflate(R.layout.first_menu_item2,viewGroup,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull FirstItemHolder holder,
                                    @NonNull ClassifyMenuEntity.FirstLevelMenu firstMenu) {
        holder.mName.setText(firstMenu.getCat_name());
        // The grid adapter is built from firstMenu.getLists(), so a grid position indexes that
        // same list in the click handler below.
        MultiTypeAdapter mAdapter = new MultiTypeAdapter(firstMenu.getLists());
        mAdapter.register(ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu.class,
                new SecondMenuProvider());
        // Two columns laid out vertically, not reversed.
        holder.mSecondMenu.setLayoutManager(new GridLayoutManager(mActivity,2,GridLayoutManager.VERTICAL,false));
        holder.mSecondMenu.setAdapter(mAdapter);
        RecyclerItemSupport.addTo(holder.mSecondMenu).setItemClickListener(new RecyclerItemSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView subFilterList, int position, View v) {
                // Login is checked on every click rather than once at bind time, so a user who
                // logs in later can use the grid without a rebind.
                if (!CheckReadSaveUserInfo.isLogin()){
                    LoginDialogUtils.showDialog(mActivity, new ButtonClickCallback() {
                        @Override
                        public void onSure() {
                            // Confirming opens LoginActivity; cancelling only closes the dialog,
                            // since onCancel is empty.
                            ActivityUtils.skip(mActivity,LoginActivity.class);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }else {
                    // The clicked position maps directly to the list the adapter was built from.
                    ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu
                            secondMenu = firstMenu.getLists().get(position);
                    Intent tent = new Intent(mActivity,PublishEditInfoActivity.class);
                    // Passes three extras to the editor: the behavior "add", the second-level
                    // category name, and the second-level menu object itself.
                    tent.putExtra(AppCommonValue.BEHAVIOR_KEY,"add");
                    tent.putExtra(ApiConfig.mParameter_Two_Level_Cat_Name_Key,secondMenu.getCat_name());
                    tent.putExtra(AppCommonValue.PARCELABLE_KEY,secondMenu);
                    mActivity.startActivity(tent);
                }
            }
        });
    }
}
