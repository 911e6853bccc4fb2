/*
 * Backs the module 19/21/41/43 publish page, which adds an activity time to the shared
 * picture-and-address form. setEntity stores the record's data bean, passes it to the parent via
 * setPicBean, then either resets the inputs for a new post or reloads them for an edit. init links
 * the activity-time field to the bean through a text watcher that also marks the item edited.
 * onClick validates, adds the activity address and time to mPostPair, and publishes them with the
 * posted picture URLs.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID19RecordEntity;

/**
 * Bind listener and view of the module 19/21/41/43 publish page.
 *
 */

public class ModuleId_19_21_41_43_Holder extends ModuleIdCommonPicAddressHolder {

    private static final String TAG = ModuleId_19_21_41_43_Holder.class.getSimpleName();

    public ModuleID19RecordEntity mEntity;
    public ModuleID19RecordEntity.DataBean mPrivateBean;

    @BindView(R.id.et_activity_time)
    public EditText mActivityTime;

    public ModuleId_19_21_41_43_Holder(Fragment pFragment, View pRootView) {
        super(pFragment, pRootView);
        ButterKnife.bind(this,pRootView);
    }

    /**
     * The bean has to be in place before init runs. In the edit branch the edited flag is saved
     * before init and bindData and restored afterwards. Watchers fired while loading existing
     * values would otherwise flag the unchanged record as edited.
     */
    public void setEntity(@NonNull ModuleID19RecordEntity pEntity,boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean=pEntity.getData();
        setPicBean(pEntity.getData(),pCurrState);
        if (!mCurrState) {
            init();
        } else {
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }


    @Override
    protected void init() {
        super.init();
        // A new post starts from empty text in both the bean and the view.
        if (!mCurrState){
            mPrivateBean.setActivity_time("");
            mActivityTime.setText("");
        }
        // The watcher is attached only after the reset, so clearing the field does not count as an
        // edit.
        mActivityTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent=getInputContent(s);
                mPrivateBean.setActivity_time(nRealContent);//set cache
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_publish_commit:
                // checkOptionalField is reached only if the common required checks pass first.
                if (checkCommonMustWrite() && checkOptionalField()){
                    //共有字段已经赋值在了mPostPair中，这里只需处理特有的字段：
                    mPostPair.put(ApiConfig.mParameter_Module_ID_19_Activity_Addr_Key,mBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_19_Activity_Time_Key,mPrivateBean.getActivity_time());
                    // An edit with no changes shows a tip and breaks out without publishing.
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
