/*
 * Binds and edits a purchase-request form that has an area field and a house-type choice with a
 * free-text fallback. setEntity stores the record's data bean and hands it to the shared holder
 * state, then calls init, and in edit mode also bindData. init fills new forms with blank or
 * default values, then attaches listeners that copy every change into the data bean and mark it
 * edited. onClick checks the required fields, adds the two module values to mPostPair, and
 * publishes. In edit mode it shows a tip instead of publishing when nothing has been changed.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID29RecordEntity;

public class ModuleId_29_Holder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleId_7_Holder";
    @BindView(R.id.et_purchase_area)
    public EditText mPurchaseArea;
    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;
    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;
    /**
     * mEntity keeps the whole record; mPrivateBean is its data part, which the listeners write
     * into and onClick reads from.
     */
    public ModuleID29RecordEntity mEntity;
    public ModuleID29RecordEntity.DataBean mPrivateBean;

    public ModuleId_29_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * The branch tests mCurrState after setBean has run, so a true pCurrState leads to the edit
     * path that loads the existing data.
     */
    public void setEntity(@NonNull ModuleID29RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setBean(pEntity.getData(), pCurrState);
        if (!mCurrState) {
            init();
        } else {
            // Text set while init and bindData run reaches the watchers, which mark the bean
            // edited; saving the flag first and restoring it afterwards keeps that loading step
            // from counting as a user edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        if (!mCurrState) {
            mPrivateBean.setPurchase_area("");
            mPurchaseArea.setText("");
            mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_us));
            // New forms start on index 5 with house type "其它" and the free-text box shown. For
            // this to match the last-item rule in the listener below, the array needs six entries.
            mSpHouseType.setSelection(5);
            mPrivateBean.setHouse_type("其它");
            mOtherHouseType.setVisibility(View.VISIBLE);
            mOtherHouseType.setText("");
        }

        // Listeners are attached in both modes, after any default values are written, so the
        // defaults above do not come from typing.
        mPurchaseArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setPurchase_area(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the last spinner entry reveals the free-text box and leaves the house type
                // to its watcher. For example, with six entries, position 5 shows the box, while
                // position 2 stores item 2 and hides it.
                if (position == mSpHouseType.getAdapter().getCount() - 1) {
                    mOtherHouseType.setVisibility(View.VISIBLE);
                } else {
                    mPrivateBean.setHouse_type((String) mSpHouseType.getAdapter().getItem(position));
                    mOtherHouseType.setVisibility(View.GONE);
                }
            }
        });

        mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setHouse_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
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
                // The optional-field check runs only if the common required fields pass, because
                // && short-circuits.
                if (checkCommonMustWrite() && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_29_Purchase_Area_Key, mPrivateBean.getPurchase_area());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_29_House_Type_Key, mPrivateBean.getHouse_type());
                    // The values are already in mPostPair at this point. An unchanged edit stops
                    // here with a tip and leaves the switch before doPublishInfo.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(com.quaralin.ybirdsclient.R.string.not_edit_info_yet);
                        break;
                    }
                    doPublishInfo(mPostPair);
                }
                break;

            default:
                break;
        }
    }
}
