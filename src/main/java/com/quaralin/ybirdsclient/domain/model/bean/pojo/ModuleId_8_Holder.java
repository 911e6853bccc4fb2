/*
 * Backs the form for a module-8 record, which has nature, house type, total area, bedroom count
 * and a money amount, plus the address and pictures handled by its base class. setEntity passes
 * the data bean to setPicBean and calls init. When mCurrState is true it also calls bindData, then
 * restores the edited flag it had before. init resets every field for a new record and attaches
 * listeners that copy input into mPrivateBean. onClick validates the input, treating area and
 * bedroom count as optional numbers, then posts the values together with mPostedUrls.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID8RecordEntity;

public class ModuleId_8_Holder extends ModuleIdCommonPicAddressHolder {

    /**
     * The record being edited. mPrivateBean is its data bean, which receives every value the
     * listeners read from the form.
     */
    public ModuleID8RecordEntity mEntity;
    public ModuleID8RecordEntity.DataBean mPrivateBean;
    @BindView(R.id.sp_nature)
    public Spinner mSpNature;

    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;

    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;

    @BindView(R.id.et_total_area)
    public EditText mTotalArea;

    @BindView(R.id.et_bedroom_num)
    public EditText mBedroomNum;

    @BindView(R.id.et_all_money)
    public EditText mAllMoney;

    public ModuleId_8_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    public void setEntity(@NonNull ModuleID8RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        // setPicBean, not setBean, is used, so the picture-and-address base class receives the
        // data bean.
        setPicBean(pEntity.getData(), pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // The edited flag is preserved around init and bindData, because filling the views can
            // fire the watchers below, and they set edited flags.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        // For a new record, both spinners go to position 0 with fixed default strings. The three
        // numeric text fields are cleared in the bean and in the views, so nothing from an earlier
        // record stays behind.
        if (!mCurrState) {
            mSpNature.setAdapter(createAdapter(R.array.publish_nature_uk_ie));
            mSpNature.setSelection(0);
            mPrivateBean.setNature("个人");

            mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_uk_ie));
            mSpHouseType.setSelection(0);
            mPrivateBean.setHouse_type("House(民房)");
            mOtherHouseType.setText("");

            mPrivateBean.setTotal_area("");
            mTotalArea.setText("");

            mPrivateBean.setBedroom_num("");
            mBedroomNum.setText("");

            mPrivateBean.setAll_money("");
            mAllMoney.setText("");
        }

        // Stores the selected item's text as the nature. Unlike the text watchers, it sets no
        // edited flag.
        mSpNature.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setNature((String) mSpNature.getAdapter().getItem(position));
            }
        });

        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last item is the "other" choice. It reveals the free-text field and takes
                // house_type from it.
                if (position == mSpHouseType.getAdapter().getCount() - 1) {
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
                } else {
                    // Any item but the last sets house_type from the item and hides the free-text
                    // field. This branch sets no edited flag.
                    mPrivateBean.setHouse_type((String) (mSpHouseType.getAdapter().getItem(position)));
                    mOtherHouseType.setVisibility(View.GONE);
                }
            }
        });

        mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setHouse_type(nRealContent);
                // This watcher marks mBean as edited, while the watchers below mark mPrivateBean.
                mBean.setEdited(true);
            }
        });

        // The area is stored as raw text; whether it is a valid number is only checked in onClick.
        mTotalArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setTotal_area(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mBedroomNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setBedroom_num(nRealContent);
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
            case R.id.btn_publish_commit: {
                // The address comes from the base class's mBean, and nature and house type are
                // required. Area and bedroom count are optional: for bedroom_num "" the isEmpty
                // test is true, so isIntegerLessThanTen is never called; for "3" that call decides
                // the outcome.
                if (checkCommonMustWrite()
                        && checkMustWrite("地址", mBean.getTempAddress())
                        && checkMustWrite("性质", mPrivateBean.getNature())
                        && checkMustWrite("房源类别", mPrivateBean.getHouse_type())
                        && checkOptionalField()
                        && (TextUtils.isEmpty(mPrivateBean.getTotal_area()) || isFloatNumberThree("建筑面积", mPrivateBean.getTotal_area()))
                        && (TextUtils.isEmpty(mPrivateBean.getBedroom_num()) || isIntegerLessThanTen("卧室数量", mPrivateBean.getBedroom_num())))
                {
                    // Optional fields are still put even when they are empty, in which case they
                    // go as the empty string held in the bean.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_House_Address_Key, mBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_Nature_Key, mPrivateBean.getNature());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_House_Type_Key, mPrivateBean.getHouse_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_Total_Area_Key, mPrivateBean.getTotal_area());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_Bedroom_Num_Key, mPrivateBean.getBedroom_num());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_8_All_Money_Key, mPrivateBean.getAll_money());

                    // This check comes after the puts, so mPostPair already holds the new values
                    // when it returns without publishing.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        return;
                    }
                    // Along with the form fields, this also passes mPostedUrls from the base
                    // class.
                    doPublishInfo(mPostPair, mPostedUrls);
                }
                break;
            }
        }

    }
}
