/*
 * Backs a rental-listing publish form: it binds spinners, text fields and facility check boxes,
 * copies user changes into the data bean taken from a record entity, and on the commit button
 * validates required fields and posts them. setEntity must run before the form is used, because
 * init and every listener dereference mPrivateBean. When the inherited mCurrState is false, init
 * fills country-specific spinner defaults and clears the text fields. Otherwise the existing
 * record is rebound and its edited flag is kept. In that editing state the edited flag, which the
 * listeners set on user input, decides whether commit publishes or only shows a tip.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID6RecordEntity;

import java.util.Collection;

public class ModuleId_6_Holder extends ModuleIdPostCodePicAddressHolder {
    private static final String TAG = "ModuleId_6_Holder";
    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;
    @BindView(R.id.et_rent_money)
    public EditText mRentMoney;
    @BindView(R.id.et_deposit)
    public EditText mDeposit;
    @BindView(R.id.sp_pay_type)
    public Spinner mSpPayType;
    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;
    @BindView(R.id.et_lessor)
    public EditText mOtherLessor;
    @BindView(R.id.et_checkin_date)
    public EditText mCheckInDate;
    @BindView(R.id.et_rent_cycle)
    public EditText mRentCycle;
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
    @BindView(R.id.cb_facilities_all)
    public CheckBox mAllFacilities;
    @BindView(R.id.sp_select_lessor)
    public Spinner mSpLessor;
    /**
     * The record passed to setEntity; mPrivateBean is its data object.
     */
    public ModuleID6RecordEntity mEntity;

    /**
     * The eight individual facility boxes, without mAllFacilities, so the "all" box can cascade
     * over them without re-entering its own case.
     */
    public CheckBox[] mFacilitiesBox;

    /**
     * Shared target of every listener and the source of the posted values; it stays null until
     * setEntity runs.
     */
    public ModuleID6RecordEntity.DataBean mPrivateBean;


    public ModuleId_6_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        // Binding must come after the super constructor and before the array below, since the
        // bound fields are null until ButterKnife fills them.
        ButterKnife.bind(this, pView);
        mFacilitiesBox = new CheckBox[]{mCookHouse, mNetwork, mHeater, mWasher, mFitment, mSmoking, mPet, mPark};
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    /**
     * Call order matters: setPicBean receives pCurrState before mCurrState is read on the next
     * lines.
     */
    public void setEntity(@NonNull ModuleID6RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setPicBean(mPrivateBean, pCurrState);
        if (!mCurrState) {
            init();
        } else {
            // Refilling the form in init and bindData can fire listeners that set the flag. Saving
            // and restoring it keeps an untouched existing record from counting as edited.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }

    }

    @Override
    protected void init() {
        super.init();
        // Defaults are written straight into the bean because the selection listeners are only
        // attached further down in this method. A country code matching no case leaves the
        // spinners without an adapter.
        if (!mCurrState) {
            switch (ApiConfig.COUNTRY_ID) {
                case "1"://英国
                case "7"://爱尔兰
                    mSpHouseType.setAdapter(super.createAdapter(R.array.publish_house_type_uk_ie));
                    mSpHouseType.setSelection(2);
                    mPrivateBean.setHouse_type("House(民房)");

                    mSpPayType.setAdapter(super.createAdapter(R.array.publish_pay_type_short_uk_ie));
                    mSpPayType.setSelection(1);
                    mPrivateBean.setPay_type("周付");

                    mSpLessor.setAdapter(super.createAdapter(R.array.publish_lessor_short_uk_ie));
                    mSpLessor.setSelection(0);
                    mPrivateBean.setLessor("房东直租");
                    break;
                case "6"://美国
                    mSpHouseType.setAdapter(super.createAdapter(R.array.publish_house_type_us));
                    mSpHouseType.setSelection(1);
                    mPrivateBean.setHouse_type("公寓");

                    mSpPayType.setAdapter(super.createAdapter(R.array.publish_pay_type));
                    mSpPayType.setSelection(1);
                    mPrivateBean.setPay_type("月付");

                    mSpLessor.setAdapter(super.createAdapter(R.array.publish_lessor_us));
                    mSpLessor.setSelection(1);
                    mPrivateBean.setLessor("房客转租");
                    break;
            }
            // The rent field and bean get the same default, so a user who never types still passes
            // the required-rent check.
            mPrivateBean.setRent_money("面议");
            mRentMoney.setText("面议");

            // These fields are cleared before their watchers are added in this call.
            mDeposit.setText("");
            mOtherLessor.setText("");
            mCheckInDate.setText("");
            mRentCycle.setText("");
        }

        // The last entry switches to free text. For example, with a 5-item adapter, position 4
        // shows mOtherHouseType and takes its current text, while positions 0 to 3 store the
        // adapter string.
        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the last entry lets the user type a custom house type
                if (position == mSpHouseType.getAdapter().getCount() - 1) {
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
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

        mRentMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_money(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mDeposit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setDeposit(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // Spinner selections call setEdited only when the value differs from the bean, so the
        // initial selection callback does not mark an existing record edited.
        mSpPayType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // createAdapter is built from string arrays, so each item is cast to String and
                // compared by value.
                String nItem = (String) mSpPayType.getAdapter().getItem(position);
                if (!nItem.equals(mPrivateBean.getPay_type())) {
                    mPrivateBean.setEdited(true);
                }
                mPrivateBean.setPay_type(nItem);
            }
        });

        mSpLessor.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the last entry lets the user type a custom lessor
                if (position == mSpLessor.getAdapter().getCount() - 1) {
                    mOtherLessor.setVisibility(View.VISIBLE);
                    mPrivateBean.setLessor(getInputContent(mOtherLessor.getText()));
                } else {
                    String nItem = (String) mSpLessor.getAdapter().getItem(position);
                    if (!nItem.equals(mPrivateBean.getLessor())) {
                        mPrivateBean.setEdited(true);
                    }
                    mPrivateBean.setLessor(nItem);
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

        mCheckInDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setCheckin_date(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mRentCycle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setPay_cycle(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // Unchecking the "all" box fires onCheckedChanged, which clears every facility box. The
        // else branch is only needed when "all" is already unchecked.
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

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View v) {
        // The superclass handles the click first, whatever view was clicked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The && chain short-circuits, so only the first failing check runs its handling.
                // The address is checked from mBean but posted from mPrivateBean.
                if (checkCommonMustWrite() && checkMustWrite("房源类别", mPrivateBean.getHouse_type()) &&
                        checkMustWrite("地址", mBean.getTempAddress()) && checkMustWrite("租金", mPrivateBean.getRent_money()) &&
                        checkMustWrite("付租方式", mPrivateBean.getPay_type()) && checkMustWrite("出租方", mPrivateBean.getLessor())
                        && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_House_Type_Key, mPrivateBean.getHouse_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_House_Address_Key, mPrivateBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Rent_Money_Key, mPrivateBean.getRent_money());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Deposit_Key, mPrivateBean.getDeposit());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Pay_Type_Key, mPrivateBean.getPay_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Lessor_Key, mPrivateBean.getLessor());
                    // With no facility checked, an empty string is posted. Otherwise the
                    // collection's bracketed toString form goes through getRealStr first.
                    Collection<String> nValues = mFacilities.values();
                    String nFac = "";
                    if (!nValues.isEmpty()) {
                        nFac = getRealStr(nValues.toString());
                    }
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Facilities_Key, nFac);
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Checkin_Date_Key, mPrivateBean.getCheckin_date());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_6_Pay_Cycle_Key, mPrivateBean.getPay_cycle());
                    // mPostPair is already filled when this check runs. Break leaves the switch,
                    // so an unedited existing record shows the tip and is never published.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        break;
                    }
                    doPublishInfo(mPostPair, mPostedUrls);
                }
                break;
        }
    }

    /**
     * Each facility box passes a fixed key and its label text to setFacilities. The "all" box only
     * sets the other boxes, and each of their changes re-enters this method under its own case.
     */
    @OnCheckedChanged({R.id.cb_facilities_cookhouse, R.id.cb_facilities_network, R.id.cb_facilities_heater, R.id.cb_facilities_washer,
            R.id.cb_facilities_fitment, R.id.cb_facilities_smoking, R.id.cb_facilities_pet, R.id.cb_facilities_park,
            R.id.cb_facilities_all})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_facilities_cookhouse:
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
                // Only boxes whose state differs are toggled, so no duplicate callbacks reach
                // setFacilities. Unchecking a single box does not uncheck the "all" box.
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
}
