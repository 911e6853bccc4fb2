/*
 * Form holder for module 32, built on the common picture-and-address holder. setEntity takes a
 * record and a mode flag. init resets the form in publish mode and attaches listeners that copy
 * each input into the record's data bean, and onClick validates that bean and posts it. The
 * watchers and the spinner listener are the only path from the widgets to mPrivateBean, so init
 * must run before user input is expected. In edit mode bindData fills the widgets after init, and
 * the edited flag from before that load is kept.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID32RecordEntity;

/**
 * 模块32
 */
public class ModuleId_32_Holder extends ModuleIdCommonPicAddressHolder {

    /**
     * Record passed to setEntity; mPrivateBean is its data bean, the object every listener below
     * writes to and onClick reads from.
     */
    public ModuleID32RecordEntity           mEntity;
    public ModuleID32RecordEntity.DataBean  mPrivateBean;

    //----------------------------module_32----------------------------
    @BindView(R.id.et_area)
    public EditText mArea;
    @BindView(R.id.sp_nature)
    public Spinner  mSpNature;
    @BindView(R.id.et_total_area)
    public EditText mTotalArea;
    @BindView(R.id.et_all_money)
    public EditText mAllMoney;
    //---------------------------------------------------------------

    public ModuleId_32_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);

        ButterKnife.bind(this, pView);
    }

    /**
     * mCurrState is checked only after setPicBean has been given pCurrState, so that call has to
     * stay first.
     */
    public void setEntity(@NonNull ModuleID32RecordEntity pEntity, boolean pCurrState) {
        this.mEntity = pEntity;
        this.mPrivateBean = pEntity.getData();
        setPicBean(mPrivateBean, pCurrState);
        if (!this.mCurrState) {
            //发布模式
            init();
        } else {
            //编辑模式
            boolean nEdited = mBean.isEdited();
            // Filling the widgets in bindData fires the watchers added by init, which call
            // setEdited(true); the flag saved beforehand is written back so loading a record does
            // not count as a user edit.
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        // In publish mode every field starts blank except nature. Its bean value is set directly
        // because the spinner listener is attached only after this block and so would not store
        // the initial selection.
        if (!this.mCurrState) {
            mPrivateBean.setArea("");
            mArea.setText("");
            mSpNature.setAdapter(createAdapter(R.array.publish_nature_us));
            mSpNature.setSelection(0);
            mPrivateBean.setNature("个人");
            mPrivateBean.setTotal_area("");
            mTotalArea.setText("");
            mPrivateBean.setAll_money("");
            mAllMoney.setText("");
        }

        mArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // getInputContent turns the edited text into the stored string; every change also
                // marks the bean edited, which onClick checks in edit mode.
                String nRealContent = getInputContent(s);
                mPrivateBean.setArea(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpNature.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected item's text itself, so the bean holds the same string the
                // publish_nature_us array supplies.
                mPrivateBean.setNature((String) mSpNature.getAdapter().getItem(position));
            }
        });

        mTotalArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setTotal_area(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mAllMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setAll_money(nRealContent);
                mPrivateBean.setEdited(true);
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
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_publish_commit:
                // Checks stop at the first failure via break, so only one problem is reported per
                // tap; of this module's own fields only nature goes through checkMustWrite.
                if (!checkCommonMustWrite()) {
                    break;
                }

                if (!checkMustWrite("性质", mPrivateBean.getNature())) {
                    break;
                }

                if (!checkOptionalField()) {
                    break;
                }

                mPostPair.put(ApiConfig.mParameter_Module_ID_32_Area_Key, mPrivateBean.getArea());
                mPostPair.put(ApiConfig.mParameter_Module_ID_32_House_Address_Key, mBean.getTempAddress());
                mPostPair.put(ApiConfig.mParameter_Module_ID_32_Nature_Key, mPrivateBean.getNature());
                mPostPair.put(ApiConfig.mParameter_Module_ID_32_Total_Area_Key, mPrivateBean.getTotal_area());
                mPostPair.put(ApiConfig.mParameter_Module_ID_32_All_Money_Key, mPrivateBean.getAll_money());

                // In edit mode an untouched record shows a tip instead of posting; publish mode
                // always posts once validation passes, together with mPostedUrls.
                if (this.mCurrState && !mPrivateBean.isEdited()) {//编辑模式下，没有填写信息
                    showTip(R.string.not_edit_info_yet);
                } else {
                    doPublishInfo(mPostPair, mPostedUrls);
                }

                break;
        }
    }
}
