/*
 * Backs the module 20/22/42/44 publish page, which uses only the shared picture form and adds no
 * fields of its own. setEntity stores the entity's data bean, passes it to setPicBean, runs init,
 * and in edit mode also runs bindData. onClick applies the common and optional checks, then
 * publishes mPostPair with the posted picture URLs. No extra keys are added.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID20RecordEntity;

/**
 * Bind listener and view for the module 20/22/42/44 publish page.
 *
 */

public class ModuleId_20_22_42_44_Holder extends ModuleIdCommonPicHolder {

    private static final String TAG = ModuleId_20_22_42_44_Holder.class.getSimpleName();

    public ModuleID20RecordEntity mEntity;
    public ModuleID20RecordEntity.DataBean mPrivateBean;

    public ModuleId_20_22_42_44_Holder(Fragment pFragment, View pRootView) {
        super(pFragment, pRootView);
        ButterKnife.bind(this,pRootView);
    }

    /**
     * Unlike the other holders, the edit branch here does not save and restore the edited flag
     * around bindData.
     */
    public void setEntity(@NonNull ModuleID20RecordEntity pEntity,boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean=pEntity.getData();
        setPicBean(pEntity.getData(),pCurrState);
        if (!mCurrState) {//新发布
            init();//初始化监听器
        } else {//原有信息的修改
            init();//初始化监听器
            bindData();
        }
    }


    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_publish_commit:
                // checkOptionalField runs only after the common required checks succeed.
                if (checkCommonMustWrite()&&checkOptionalField()){
                    // An unchanged record in edit mode shows a tip and exits instead of
                    // publishing.
                    if(mCurrState && !mPrivateBean.isEdited()){//原有信息没被编辑
                        showTip(R.string.not_edit_info_yet);
                        break;
                    }
                    //真正的发布请求
                    doPublishInfo(mPostPair,mPostedUrls);
                }
                break;
        }
    }
}
