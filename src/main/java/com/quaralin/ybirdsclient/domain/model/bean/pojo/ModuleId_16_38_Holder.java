/*
 * Runs the publish form for a record type with one service content field besides the shared
 * picture and address fields. setEntity stores the record and bean, calls setPicBean, then runs
 * init, plus bindData when the record is published. init blanks the field for a new record and
 * attaches a watcher that copies edits into mPrivateBean and marks it edited. onClick posts the
 * content and address, or shows a tip for an unchanged published record.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID16RecordEntity;

public class ModuleId_16_38_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "ModuleId_16_38_Holder";


    @BindView(R.id.et_service_content)
    public EditText mServiceContent;

    /**
     * The record and its data bean, which the watcher and onClick read, so setEntity must come
     * first.
     */
    public ModuleID16RecordEntity mEntity;
    public ModuleID16RecordEntity.DataBean mPrivateBean;

    public ModuleId_16_38_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * 为信息发布页面添加数据
     *
     * @param pEntity    记录对象
     * @param pCurrState 当前的记录状态：true 已发布；false 未发布
     */
    public void setEntity(@NonNull ModuleID16RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();


        setPicBean(pEntity.getData(), pCurrState);


        if (!mCurrState) {
            init();

        } else {
            // The edited flag of mBean is kept across init and bindData.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // Only a new record starts from empty content.
        if (!mCurrState) {
            mPrivateBean.setService_content("");
            mServiceContent.setText("");
        }


        mServiceContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setService_content(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

    }

    @Override
    protected void bindData() {
        super.bindData();

    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The content field has no check of its own here; only the common and
                // optional-field checks apply.
                if (checkCommonMustWrite() && checkOptionalField()) {// 参数和模块判断

                    mPostPair.put(ApiConfig.mParameter_Module_ID_16_Service_Content_Key, mPrivateBean.getService_content());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_16_Service_Address_Key, mBean.getTempAddress());
                    // An unchanged published record gets a tip instead of a post.
                    if (mCurrState && !mPrivateBean.isEdited()) {// 更新没动过
                        showTip(R.string.not_edit_info_yet);
                    } else {
                        doPublishInfo(mPostPair, mPostedUrls);
                    }
                }
                break;

            default:
        }
    }
}
