/*
 * Backs the module 1 publish page, which has two extra text fields, job and job area, and no
 * pictures. setEntity stores the entity's data bean, passes it to the parent through setBean, then
 * resets the inputs for a new post or reloads them for an edit. init mirrors both edit texts into
 * the bean through watchers that mark the item edited. bindData restores non-empty stored values.
 * onClick requires both fields, puts them into mPostPair and publishes without picture URLs.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID1RecordEntity;

/**
 * Holds event and views of the module 1 publish page.
 *
 */

public class ModuleId_1_Holder  extends  ModuleIdCommonHolder{
    private final static String TAG = ModuleId_1_Holder.class.getSimpleName();

    public ModuleID1RecordEntity mEntity;
    @BindView(R.id.et_job)
    public EditText mJob;
    @BindView(R.id.et_job_area)
    public EditText mJobArea;

    public ModuleID1RecordEntity.DataBean mPrivateBean;

    public ModuleId_1_Holder(Fragment pFragment, View pRootView) {
        super(pFragment, pRootView);

        ButterKnife.bind(this,pRootView);
    }

    /**
     * setBean must come first because init and the watchers write into mPrivateBean. In edit mode,
     * bindData's setText calls fire the watchers and would mark the item edited. The flag saved
     * beforehand is restored afterwards, so only real user typing counts.
     */
    public void setEntity(@NonNull ModuleID1RecordEntity pEntity,boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean=pEntity.getData();
        setBean(mPrivateBean,pCurrState);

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
        // On a new post, both cached values and both fields are emptied before any watcher exists,
        // so the reset is not treated as an edit.
        if (!mCurrState){
            mPrivateBean.setJob("");
            mPrivateBean.setJob_area("");
            mJob.setText("");
            mJobArea.setText("");
        }
        mJob.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent=getInputContent(s);
                mPrivateBean.setJob(nRealContent);//set cache
                mBean.setEdited(true);//this item has been edited
            }
        });
        mJobArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent=getInputContent(s);
                mPrivateBean.setJob_area(nRealContent);//set cache
                mBean.setEdited(true);//this item has been edited
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Empty stored values are skipped, which leaves the field as it is and fires no watcher
        // for it.
        if(!TextUtils.isEmpty(mPrivateBean.getJob())){
            mJob.setText(mPrivateBean.getJob());
        }

        if(!TextUtils.isEmpty(mPrivateBean.getJob_area())){
            mJobArea.setText(mPrivateBean.getJob_area());
        }

    }

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View v){
        super.onClick(v);
        switch(v.getId()){
            case R.id.btn_publish_commit:
                // The checks run left to right and stop at the first failure. Common fields come
                // first, then job, then job area, each with the label passed to checkMustWrite,
                // and finally the optional fields.
                if (checkCommonMustWrite() && checkMustWrite("求职岗位",mPrivateBean.getJob())
                &&checkMustWrite("工作区域",mPrivateBean.getJob_area())&&checkOptionalField()){
                    //共有字段已经赋值在了mPostPair中，这里只需处理特有的字段：
                    mPostPair.put(ApiConfig.mParameter_Module_ID_1_Job_Key,mPrivateBean.getJob());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_1_Job_Area_Key,mPrivateBean.getJob_area());
                    // Editing without changes shows a tip and returns via break, so nothing is
                    // sent.
                    if(mCurrState && !mPrivateBean.isEdited()){//原有信息没被编辑
                        showTip(R.string.not_edit_info_yet);
                        break;
                    }
                    //发布
                    doPublishInfo(mPostPair);
                }
                break;
        }
    }

}
