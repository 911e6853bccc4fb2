/*
 * Drives the publish form for ModuleID13RecordEntity records, built on the inherited
 * picture-and-address holder. The form has two spinners, old/new and receive type, each backed by
 * a free-text field. setEntity stores the entity's data bean, passes it to setPicBean and runs
 * init. For a fresh form init sets defaults by ApiConfig.COUNTRY_ID, and in both modes it attaches
 * listeners that copy every change into mPrivateBean. onClick puts old_new, receive_type and the
 * address into mPostPair and calls doPublishInfo, but in edit mode only after a text field has
 * been typed in.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID13RecordEntity;

public class ModuleId_13_35_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "ModuleId_13_35_Holder";
    public ModuleID13RecordEntity mEntity;
    public ModuleID13RecordEntity.DataBean mPrivateBean;

    @BindView(R.id.sp_select_old_new)
    public Spinner mSpOldNew;
    @BindView(R.id.et_old_new)
    public EditText mOtherOldNew;

    @BindView(R.id.sp_select_receive_type)
    public Spinner mSpReceiveType;
    @BindView(R.id.et_receive_type)
    public EditText mOtherReceiveType;

    public ModuleId_13_35_Holder(Fragment pFragment, View itemView) {
        super(pFragment, itemView);
        // Fills the @BindView fields from itemView and hooks the commit button to onClick; the
        // fields are null before this line.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must run after construction, as init uses mPrivateBean and the bound views. The branch reads
     * the inherited mCurrState after setPicBean has received pCurrState.
     */
    public void setEntity(@NonNull ModuleID13RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        super.setPicBean(pEntity.getData(), pCurrState);
        if (!mCurrState) {
            init();
        } else {
            // The edited flag is saved before init and bindData and restored afterwards, so
            // whatever those calls mark while filling the views does not count as a user change.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        // 初始化版
        if (!mCurrState) {

            String nCountry = ApiConfig.COUNTRY_ID;
            switch (nCountry) {
                case "1":
                case "7":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_uk_ie));
                    mSpOldNew.setSelection(0);
                    // The default is written into the bean directly, so it is set even before the
                    // spinner reports its first selection.
                    mPrivateBean.setOld_new("九成新");
                    mSpReceiveType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpReceiveType.setSelection(0);
                    mPrivateBean.setReceive_type("上门自取");
                    break;

                case "6":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_us));
                    mSpOldNew.setSelection(0);
                    mPrivateBean.setOld_new("不限");
                    mSpReceiveType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpReceiveType.setSelection(0);
                    mPrivateBean.setReceive_type("协商");
                    break;

            }
            // Both free-text fields start empty, so picking the last spinner item right after a
            // reset stores an empty string until text is typed.
            mOtherOldNew.setText("");
            mOtherReceiveType.setText("");
        }
        // region 新旧程度
        mSpOldNew.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last adapter item opens the free-text field and takes the bean value from
                // it.
                if (position == mSpOldNew.getAdapter().getCount() - 1) {
                    mOtherOldNew.setVisibility(View.VISIBLE);
                    mPrivateBean.setOld_new(getInputContent(mOtherOldNew.getText()));
                } else {
                    mPrivateBean.setOld_new((String) mSpOldNew.getAdapter().getItem(position));
                    mOtherOldNew.setVisibility(View.GONE);
                }
            }
        });
        mOtherOldNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setOld_new(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // endregion

        // region 接收方式
        mSpReceiveType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same last-item rule as the old/new spinner, applied to receive_type and
                // mOtherReceiveType.
                if (position == mSpReceiveType.getAdapter().getCount() - 1) {
                    mOtherReceiveType.setVisibility(View.VISIBLE);
                    mPrivateBean.setReceive_type(getInputContent(mOtherReceiveType.getText()));
                } else {
                    mPrivateBean.setReceive_type((String) mSpReceiveType.getAdapter().getItem(position));
                    mOtherReceiveType.setVisibility(View.GONE);
                }
            }
        });
        mOtherReceiveType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setReceive_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // endregion
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // Only the common and optional checks gate publishing. old_new and receive_type
                // are sent even when empty, for example after picking a free-text item and leaving
                // it blank.
                if (checkCommonMustWrite() && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_13_Old_New_Key, mPrivateBean.getOld_new());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_13_Receive_Type_Key, mPrivateBean.getReceive_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_13_Receive_Address_Key, mBean.getTempAddress());
                    // An unchanged record in edit mode is not published: the values already sit in
                    // mPostPair, but break exits the switch before doPublishInfo.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        break;
                    }
                    doPublishInfo(mPostPair, this.mPostedUrls);
                }
                break;
        }
    }
}
