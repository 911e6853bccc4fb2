/*
 * Runs the publish form for a record type that holds service content and a service price next to
 * the shared picture and address fields. setEntity stores the record and its data bean, passes the
 * bean to setPicBean and runs init, plus bindData for a published record. init clears both fields
 * for a new record and attaches watchers that copy each edit into mPrivateBean and mark it edited.
 * onClick checks the common fields, fills mPostPair and posts, or shows a tip for an unchanged
 * published record.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID15RecordEntity;

public class ModuleId_15_37_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "ModuleId_15_37_Holder";


    @BindView(R.id.et_service_content)
    public EditText mServiceContent;

    @BindView(R.id.et_price)
    public EditText mServicePrice;

    /**
     * The record and its data bean. The watchers and onClick use the bean, so setEntity must be
     * called first.
     */
    public ModuleID15RecordEntity mEntity;
    public ModuleID15RecordEntity.DataBean mPrivateBean;

    public ModuleId_15_37_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }


    /**
     * 为信息发布页面添加数据
     *
     * @param pEntity    记录对象
     * @param pCurrState 当前的记录状态：true 已发布；false 未发布
     */
    public void setEntity(@NonNull ModuleID15RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();


        setPicBean(pEntity.getData(), pCurrState);


        if (!mCurrState) {
            init();

        } else {
            // mBean's edited flag is kept across init and bindData, so refilling a published
            // record does not change it.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // Only a new record has its bean values and text fields blanked; a published record keeps
        // its values.
        if (!mCurrState) {
            mPrivateBean.setService_content("");
            mServiceContent.setText("");


            mPrivateBean.setService_price("");
            mServicePrice.setText("");
        }


        // Each watcher copies the current text into the bean and sets the edited flag that onClick
        // checks for published records.
        mServiceContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setService_content(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        mServicePrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setService_price(nRealContent);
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
                // Neither service field is validated here; only the common required fields and the
                // optional-field check gate the post.
                if (checkCommonMustWrite() && checkOptionalField()) {// 参数和模块判断


                    mPostPair.put(ApiConfig.mParameter_Module_ID_15_Service_Content_Key, mPrivateBean.getService_content());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_15_Service_Price_Key, mPrivateBean.getService_price());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_15_Service_Address_Key, mBean.getTempAddress());
                    // An unchanged published record only shows a tip and nothing is posted.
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
