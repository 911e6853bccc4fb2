/*
 * Backs the module 18/40 publish page, which adds a travel time to the shared picture-and-address
 * form. setEntity keeps the record's data bean, hands it to the parent through setPicBean, then
 * branches on mCurrState. For a new post it clears the inputs; for an edit it reloads the stored
 * values. init attaches a watcher that copies travel-time text into the bean and marks the item
 * edited. onClick validates, adds the destination address and travel time to mPostPair, and
 * publishes them together with the posted picture URLs.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID18RecordEntity;

/**
 * Handle event and data of the module 18/40 publish page.
 *
 */

public class ModuleId_18_40_Holder extends ModuleIdCommonPicAddressHolder {

    private  final static  String TAG=ModuleId_18_40_Holder.class.getSimpleName();

    @BindView(R.id.et_travel_time)
    public EditText mTravelTime;
    public ModuleID18RecordEntity.DataBean mPrivateBean;
    public ModuleID18RecordEntity mEntity;

    public ModuleId_18_40_Holder(Fragment pFragment, View pRootView){
        super(pFragment,pRootView);
        ButterKnife.bind(this,pRootView);
    }

    /**
     * setPicBean must run before init, because init and the watcher write into the bean it
     * installs. In edit mode, bindData filling views can fire the watchers init added, and those
     * mark the item edited. Saving the flag beforehand and restoring it afterwards keeps loaded
     * values from counting as user edits.
     */
    public  void setEntity(@NonNull ModuleID18RecordEntity pEntity,boolean pCurrState){
        mEntity=pEntity;
        mPrivateBean=pEntity.getData();
        setPicBean(pEntity.getData(),pCurrState);
        if(!mCurrState) {
            init();
        }else {
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        if(!mCurrState){
            // On a new post, the cached value and the field are both emptied so nothing from an
            // earlier entity lingers.
            mPrivateBean.setTravel_time("");
            mTravelTime.setText("");
        }
        // The watcher is added after the reset above, so clearing the field does not mark the item
        // edited.
        mTravelTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent=getInputContent(s);
                mPrivateBean.setTravel_time(nRealContent);//set cache
                mBean.setEdited(true);//this item has been edited
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View v){
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_publish_commit:
                // Because && short-circuits, checkOptionalField runs only when the common required
                // fields pass.
                if (checkCommonMustWrite()&&checkOptionalField()){
                    //共有字段已经赋值在了mPostPair中，这里只需处理特有的字段：
                    mPostPair.put(ApiConfig.mParameter_Module_ID_18_Dest_Addr_Key,mBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_18_Travel_Time_Key,mPrivateBean.getTravel_time());
                    // When editing, an unchanged record shows a tip and stops here instead of
                    // sending a request.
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
