/*
 * Drives the rental-listing form on top of the shared picture and address holder. setEntity stores
 * the record and its data bean, then calls init, which fills the three spinners with
 * country-specific choices, either restores stored choices or writes defaults, and attaches
 * listeners that copy every spinner pick and text edit into the data bean and mark it edited.
 * Facility checkboxes report through onCheckedChanged to setFacilities, with a select-all box that
 * toggles the eight others. On commit, onClick validates required fields in order, copies the bean
 * into mPostPair and publishes, unless an existing record was left unedited.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID28RecordEntity;

import java.util.Collection;

/**
 * desc   : 租房
 */

public class ModuleId_28_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = ModuleId_28_Holder.class.getSimpleName();

    /**
     * The record passed to setEntity; mPrivateBean is its data part, the one object that the
     * listeners below write to and that onClick reads when building the request.
     */
    public ModuleID28RecordEntity mEntity;
    public ModuleID28RecordEntity.DataBean mPrivateBean;

    // 房源类型
    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;
    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;

    // 租金
    @BindView(R.id.et_rent_money)
    public EditText mRentMoney;

    // 押金
    @BindView(R.id.et_deposit)
    public EditText mDeposit;

    // 支付方式
    @BindView(R.id.sp_pay_type)
    public Spinner mSpPayType;

    // 出租方
    @BindView(R.id.sp_select_lessor)
    public Spinner mSpLessor;
    @BindView(R.id.et_lessor)
    public EditText mOtherLessor;

    // 设施
    @BindView(R.id.cb_facilities_all)
    public CheckBox mAllFacilities;
    @BindView(R.id.cb_facilities_cookhouse)
    public CheckBox mCookHouse;
    @BindView(R.id.cb_facilities_network)
    public CheckBox mNetwork;
    @BindView(R.id.cb_facilities_heater)
    public CheckBox mHeater;
    @BindView(R.id.cb_facilities_washer)
    public CheckBox mWasher;
    @BindView(R.id.cb_facilities_fitment)
    public CheckBox mFitment;
    @BindView(R.id.cb_facilities_smoking)
    public CheckBox mSmoking;
    @BindView(R.id.cb_facilities_pet)
    public CheckBox mPet;
    @BindView(R.id.cb_facilities_park)
    public CheckBox mPark;
    /**
     * The eight individual facility boxes, without the select-all box; built in the constructor
     * and walked by init and by the select-all branch to check or clear them together.
     */
    public CheckBox[] mFacilitiesBox;

    // 入住日期
    @BindView(R.id.et_checkin_date)
    public EditText mCheckInDate;

    // 付款周期
    @BindView(R.id.et_rent_cycle)
    public EditText mRentCycle;

    public ModuleId_28_Holder(Fragment pFragment, View pItemView) {
        super(pFragment, pItemView);
        // Binding must come before the array below, since the @BindView fields are still null
        // until ButterKnife fills them.
        ButterKnife.bind(this, pItemView);
        mFacilitiesBox = new CheckBox[]{mCookHouse, mNetwork, mHeater, mWasher, mFitment, mSmoking, mPet, mPark};
    }

    @Override
    protected void init() {
        // The base holder's init runs first, before this form sets up its own spinners and
        // listeners.
        super.init();
        // Only a fresh form gets country defaults. Each setSelection index must match the string
        // stored beside it, because onItemSelected may not fire before submit.
        // Country IDs other than 1, 6 and 7 leave the spinners without adapters here, and the
        // listeners below then read from a null adapter.
        switch (ApiConfig.COUNTRY_ID) {
            case "1":
            case "7":
                mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_uk_ie));
                mSpPayType.setAdapter(createAdapter(R.array.publish_pay_type_short_uk_ie));
                mSpLessor.setAdapter(createAdapter(R.array.publish_lessor_short_uk_ie));
                break;
            case "6":
                mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_us));
                mSpPayType.setAdapter(createAdapter(R.array.publish_pay_type));
                mSpLessor.setAdapter(createAdapter(R.array.publish_lessor_us));
                break;
        }
        // For an existing record, each spinner moves to the item equal to the stored string, or to
        // the last item when the value was typed into the free-text field.
        if (mCurrState) {
            selectStored(mSpHouseType, mPrivateBean.getHouse_type());
            selectStored(mSpPayType, mPrivateBean.getPay_type());
            selectStored(mSpLessor, mPrivateBean.getLessor());
        }
        if (!mCurrState) {
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpHouseType.setSelection(2); // House(民房)
                    mPrivateBean.setHouse_type("House(民房)");

                    mSpPayType.setSelection(1); // 周付
                    mPrivateBean.setPay_type("周付");

                    mSpLessor.setSelection(0); // 房东直租
                    mPrivateBean.setLessor("房东直租");
                    break;
                case "6":
                    mSpHouseType.setSelection(1); // 公寓
                    mPrivateBean.setHouse_type("公寓");

                    mSpPayType.setSelection(1); // 月付
                    mPrivateBean.setPay_type("月付");

                    mSpLessor.setSelection(1); // 房客转租
                    mPrivateBean.setLessor("房客转租");
                    break;
            }
            // These texts are set before the watchers below are attached, so the defaults do not
            // mark the bean as edited; the rent default is also written into the bean directly.
            mPrivateBean.setRent_money("面议");
            mRentMoney.setText("面议");
            mDeposit.setText("");
            mOtherLessor.setText("");
            mCheckInDate.setText("");
            mRentCycle.setText("");
        }
        // 房源类型
        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last adapter entry is "其他": choosing it shows the free-text field and takes
                // the house type from it.
                if (position == mSpHouseType.getAdapter().getCount() - 1) { // 最后一项“其他”
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
                } else {
                    // The edited flag is raised only when the pick differs from the stored value,
                    // so restoring a record by selecting its stored item leaves the bean unedited.
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getHouse_type())) mPrivateBean.setEdited(true);
                    mPrivateBean.setHouse_type((String) mSpHouseType.getAdapter().getItem(position));
                    mOtherHouseType.setVisibility(View.GONE);
                }
            }
        });
        // Each keystroke overwrites the house type, so the field's content is what gets sent while
        // the last entry stays selected.
        mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setHouse_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // 租金
        mRentMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_money(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // 押金
        mDeposit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setDeposit(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // 支付方式
        mSpPayType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Pay type has no "其他" entry; picking another one counts as an edit.
                if (!parent.getItemAtPosition(position).equals(mPrivateBean.getPay_type())) mPrivateBean.setEdited(true);
                mPrivateBean.setPay_type((String) mSpPayType.getAdapter().getItem(position));
            }
        });
        // 出租方
        mSpLessor.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as house type: the last entry switches the lessor to the free-text
                // field.
                if (position == mSpLessor.getAdapter().getCount() - 1) { // 最后一项“其他”
                    mOtherLessor.setVisibility(View.VISIBLE);
                    mPrivateBean.setLessor(getInputContent(mOtherLessor.getText()));
                } else {
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getLessor())) mPrivateBean.setEdited(true);
                    mPrivateBean.setLessor((String) mSpLessor.getAdapter().getItem(position));
                    mOtherLessor.setVisibility(View.GONE);
                }
            }
        });
        mOtherLessor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setLessor(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // 入住日期
        mCheckInDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setCheckin_date(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // This field fills the bean's pay cycle.
        mRentCycle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setPay_cycle(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // Clears the facility boxes on each init. When select-all is on, unchecking it makes its
        // handler clear all eight; otherwise each checked box is cleared on its own, and every
        // clear goes through onCheckedChanged to setFacilities with false.
        if (mAllFacilities.isChecked()) {
            mAllFacilities.setChecked(false);
        } else {
            for (CheckBox nBox : mFacilitiesBox) {
                if (nBox.isChecked()) {
                    nBox.setChecked(false);
                }
            }
        }
    }

    /**
     * One handler for all nine facility boxes, dispatched on the view id.
     */
    @OnCheckedChanged({
            R.id.cb_facilities_cookhouse
            , R.id.cb_facilities_network
            , R.id.cb_facilities_heater
            , R.id.cb_facilities_washer
            , R.id.cb_facilities_fitment
            , R.id.cb_facilities_smoking
            , R.id.cb_facilities_pet
            , R.id.cb_facilities_park
            , R.id.cb_facilities_all
    })
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_facilities_cookhouse:
                // Each box passes a fixed key plus its on-screen label to setFacilities, together
                // with the new state.
                setFacilities("cookhouse", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_network:
                setFacilities("network", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_heater:
                setFacilities("heater", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_washer:
                setFacilities("washer", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_fitment:
                setFacilities("fitment", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_smoking:
                setFacilities("smoking", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_pet:
                setFacilities("pet", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_park:
                setFacilities("park", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_all:
                // Select-all fans out to the eight boxes, flipping only those not yet in the
                // target state, so each changed box fires this handler once and is recorded by its
                // own case.
                if (isChecked) {
                    for (CheckBox nBox : mFacilitiesBox) {
                        if (!nBox.isChecked()) {
                            nBox.setChecked(true);
                        }
                    }
                } else {
                    for (CheckBox nBox : mFacilitiesBox) {
                        if (nBox.isChecked()) {
                            nBox.setChecked(false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stores the record and hands its bean and the state flag to the base holder before init runs.
     */
    public void setEntity(@NonNull ModuleID28RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setPicBean(mPrivateBean, pCurrState);
        if (!mCurrState) {
            init();
        } else {
            // For an existing record, init and bindData run listeners and setters that can raise
            // the edited flag; the flag saved here is put back afterwards, so loading a record is
            // not taken as a user edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    /**
     * Adds nothing to the base holder's binding.
     */
    @Override
    protected void bindData() {
        super.bindData();
    }

    // Selects the item equal to the stored value, or the last item ("其他") when none matches.
    private void selectStored(Spinner pSpinner, String pValue) {
        // With no adapter or an empty one there is nothing to match, so the selection stays as it
        // is.
        if (pSpinner.getAdapter() == null || pSpinner.getAdapter().getCount() == 0) {
            return;
        }
        int nCount = pSpinner.getAdapter().getCount();
        // Compares each item's text with the stored value. With items [A, B, 其他], "B" selects
        // index 1, while a typed value such as "loft" matches nothing and falls through to index
        // 2.
        for (int i = 0; i < nCount; i++) {
            if (String.valueOf(pSpinner.getAdapter().getItem(i)).equals(pValue)) {
                pSpinner.setSelection(i);
                return;
            }
        }
        pSpinner.setSelection(nCount - 1);
    }

    @OnClick({R.id.btn_publish_commit})
    @Override
    public void onClick(View v) {
        // The base holder handles the click first; the publish branch below then runs its own
        // checks.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // Checks run in this order and stop at the first failure: the shared fields, then
                // house type, address, rent and lessor, then the optional fields.
                boolean phoneRequiredPass = checkCommonMustWrite();
                if (!phoneRequiredPass) {
                    return;
                }
                // 房源类别
                phoneRequiredPass = checkMustWrite("房源类别", mPrivateBean.getHouse_type());
                if (!phoneRequiredPass) {
                    return;
                }
                // 地址
                phoneRequiredPass = checkMustWrite("地址", mBean.getTempAddress());
                if (!phoneRequiredPass) {
                    return;
                }
                // 租金
                phoneRequiredPass = checkMustWrite("租金", mPrivateBean.getRent_money());
                if (!phoneRequiredPass) {
                    return;
                }
                // 出租方
                phoneRequiredPass = checkMustWrite("出租方", mPrivateBean.getLessor());
                if (!phoneRequiredPass) {
                    return;
                }
                boolean optionalFieldsPass = checkOptionalField(); // 其他字段检查
                if (!optionalFieldsPass) {
                    return;
                }
                // Only after every check passes is the bean copied into mPostPair under the
                // module's parameter keys.
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_House_Type_Key, mPrivateBean.getHouse_type());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_House_Address_Key, mPrivateBean.getTempAddress());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Rent_Money_Key, mPrivateBean.getRent_money());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Deposit_Key, mPrivateBean.getDeposit());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Pay_Type_Key, mPrivateBean.getPay_type());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Lessor_Key, mPrivateBean.getLessor());
                Collection<String> nValues = mFacilities.values();
                // With no facility recorded the parameter is sent as an empty string; otherwise
                // the values' text form, which for standard collections looks like "[A, B]", goes
                // through getRealStr.
                String nFac = "";
                if (!nValues.isEmpty()) {
                    nFac = getRealStr(nValues.toString());
                }
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Facilities_Key, nFac);
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Checkin_Date_Key, mPrivateBean.getCheckin_date());
                mPostPair.put(ApiConfig.mParameter_Module_ID_28_Pay_Cycle_Key, mPrivateBean.getPay_cycle());

                // An existing record that was not edited stops here with a tip instead of
                // publishing; a new record always goes on to doPublishInfo.
                if (mCurrState && !mPrivateBean.isEdited()) {
                    showTip(R.string.not_edit_info_yet);
                    return;
                }
                doPublishInfo(mPostPair, mPostedUrls);
                break;
        }
    }
}
