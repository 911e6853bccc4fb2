/*
 * Binds a rental listing form's spinners, text fields and checkboxes to a
 * ModuleID5RecordEntity.DataBean, so that each user change is written into that bean and usually
 * flags it edited. On the commit button it validates the required fields and copies the bean into
 * mPostPair for publishing. setEntity must be called before the form is used, because it sets
 * mPrivateBean, which every listener registered in init writes to. In new-post mode init fills
 * default values. In edit mode bindData fills the stored values, and the edited flag on mBean is
 * saved before that work and restored after it, so that only later user input counts as an edit.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID5RecordEntity;

import java.util.Collection;

/**
 * [点击发布后所装填的 ModuleEntity 数据]
 */
@SuppressWarnings("unused")
public class ModuleId_5_Holder extends ModuleIdPostCodePicAddressHolder {

    private static final String TAG = "ModuleId_5_Holder";

    //房源类别
    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;
    /**
     * Free-text field shown only when the last ("other") house type entry is picked; its text then
     * becomes house_type.
     */
    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;

    //出租方式
    @BindView(R.id.sp_select_rent_type)
    public Spinner mSpRentType;
    @BindView(R.id.et_rent_type)
    public EditText mOtherRentType;

    //付租金方式
    @BindView(R.id.sp_pay_type)
    public Spinner mSpPayType;

    //出租方
    @BindView(R.id.sp_select_lessor)
    public Spinner mSpLessor;
    @BindView(R.id.et_lessor)
    public EditText mOtherLessor;

    //租金
    @BindView(R.id.et_rent_money)
    public EditText mRentMoney;

    //押金
    @BindView(R.id.et_deposit)
    public EditText mDeposit;

    //是否可短租
    @BindView(R.id.et_allow_short)
    public EditText mAllowShort;

    //入住时间
    @BindView(R.id.et_checkin_date)
    public EditText mCheckInDate;

    /**
     * Each bill checkbox, when toggled, calls setBill with a fixed key and the checkbox's label
     * text.
     */
    @BindView(R.id.cb_bill_water)
    public CheckBox mBillWater;

    @BindView(R.id.cb_bill_electricity)
    public CheckBox mBillElectricity;

    @BindView(R.id.cb_bill_air)
    public CheckBox mBillAir;

    @BindView(R.id.cb_bill_network)
    public CheckBox mBillNetwork;

    @BindView(R.id.cb_bill_land_tax)
    public CheckBox mBillLanTax;

    /**
     * Master checkbox that checks or unchecks all five boxes in mBillBox; it is not itself a
     * member of that array.
     */
    @BindView(R.id.cb_bill_all)
    public CheckBox mAllBill;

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
     * Master checkbox for the eight boxes in mFacilitiesBox; it is not a member of that array.
     */
    @BindView(R.id.cb_facilities_all)
    public CheckBox mAllFacilities;

    /**
     * The five individual bill boxes, built in the constructor and used by the master toggle and
     * by the reset in init.
     */
    public CheckBox[] mBillBox;

    /**
     * The eight individual facility boxes, used the same way as mBillBox.
     */
    public CheckBox[] mFacilitiesBox;

    /**
     * Data bean of mEntity and the target of every field listener; it stays null until setEntity
     * runs.
     */
    public ModuleID5RecordEntity.DataBean mPrivateBean;

    public ModuleID5RecordEntity mEntity;

    public ModuleId_5_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
        mBillBox = new CheckBox[]{
                mBillWater,
                mBillElectricity,
                mBillAir,
                mBillNetwork,
                mBillLanTax,
        };
        mFacilitiesBox = new CheckBox[]{
                mCookHouse,
                mNetwork,
                mHeater,
                mWasher,
                mFitment,
                mSmoking,
                mPet,
                mPark,
        };
    }

    public void setEntity(@NonNull ModuleID5RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setPicBean(pEntity.getData(), pCurrState);
        // Registering listeners and selecting spinner items during init and bindData can set the
        // edited flag; saving it first and restoring it afterwards keeps the flag to real user
        // edits.
        if (mCurrState) {
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        } else {
            // New post: init writes the default value into each control and into the bean.
            init();
        }
    }

    /**
     * 填充控件数据，并在初始化的过程中把实体对知道的属性都赋值好
     */
    @SuppressWarnings("PointlessBooleanExpression")
    @Override
    protected void init() {
        super.init();
        // Defaults are written only for a new post; in edit mode the stored values come from
        // bindData instead.
        if (!mCurrState) {
            // The bean value is set directly because the selection listener is attached further
            // down; if it differs from the item at the selected index, the first selection
            // callback will mark the bean edited.
            mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_uk_ie));
            mSpHouseType.setSelection(0);
            mPrivateBean.setHouse_type("House(民房)");
            mOtherHouseType.setText("");

            mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_uk_ie));
            mSpRentType.setSelection(0);
            mPrivateBean.setRent_type("整套");
            mOtherRentType.setText("");

            mSpPayType.setAdapter(createAdapter(R.array.publish_pay_type));
            // The pay type defaults to index 2, so the string written below must match item 2 of
            // that array.
            mSpPayType.setSelection(2);
            mPrivateBean.setPay_type("月付");

            mSpLessor.setAdapter(createAdapter(R.array.publish_lessor_uk_ie));
            mSpLessor.setSelection(0);
            mPrivateBean.setLessor("房东直租");
            mOtherLessor.setText("");

            // Text is set before the watchers are attached, so these defaults do not flag the bean
            // as edited.
            mPrivateBean.setRent_money("面议");
            mRentMoney.setText("面议");

            mPrivateBean.setDeposit("");
            mDeposit.setText("");

            mPrivateBean.setAllow_short("允许");
            mAllowShort.setText("允许");

            mPrivateBean.setCheckin_date("");
            mCheckInDate.setText("");
        }

        // The last spinner entry means "other". Picking it reveals the free-text field and writes
        // that field's text into the bean. Any other entry writes the item's text into the bean
        // and hides the field.
        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last index is count minus one, for example position 4 when the adapter holds
                // 5 items.
                if (position == (mSpHouseType.getAdapter().getCount() - 1)) {
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    // Writes the current free text, even when it is empty; the edited flag is set
                    // later by the field's text watcher when the user types.
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
                } else {
                    String nValue = (String) mSpHouseType.getAdapter().getItem(position);
                    // The bean is marked edited only when the value really changes, so
                    // re-selecting the stored value, as the first callback does, is not counted.
                    if (!nValue.equals(mPrivateBean.getHouse_type())) {
                        mPrivateBean.setEdited(true);
                    }
                    mPrivateBean.setHouse_type(nValue);
                    mOtherHouseType.setVisibility(View.GONE);
                }
            }
        });

        // Each text change overwrites house_type and marks the bean edited, whatever the spinner
        // shows.
        mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setHouse_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpRentType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == (mSpRentType.getAdapter().getCount() - 1)) {
                    mOtherRentType.setVisibility(View.VISIBLE);
                    mPrivateBean.setRent_type(getInputContent(mOtherRentType.getText()));
                } else {
                    String nValue = (String) mSpRentType.getAdapter().getItem(position);
                    if (!nValue.equals(mPrivateBean.getRent_type())) {
                        mPrivateBean.setEdited(true);
                    }
                    mPrivateBean.setRent_type(nValue);
                    mOtherRentType.setVisibility(View.GONE);
                }
            }
        });

        mOtherRentType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // The pay type list has no "other" entry, so every selection is taken straight from the
        // adapter.
        mSpPayType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String nValue = (String) mSpPayType.getAdapter().getItem(position);
                if (!nValue.equals(mPrivateBean.getPay_type())) {
                    mPrivateBean.setEdited(true);
                }
                mPrivateBean.setPay_type(nValue);
            }
        });

        mSpLessor.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == (mSpLessor.getAdapter().getCount() - 1)) {
                    mOtherLessor.setVisibility(View.VISIBLE);
                    mPrivateBean.setLessor(getInputContent(mOtherLessor.getText()));
                } else {
                    String nValue = (String) mSpLessor.getAdapter().getItem(position);
                    if (!nValue.equals(mPrivateBean.getLessor())) {
                        mPrivateBean.setEdited(true);
                    }
                    mPrivateBean.setLessor(nValue);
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

        // Each change, including clearing the field, replaces rent_money and marks the bean
        // edited.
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

        mAllowShort.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setAllow_short(nRealContent);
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

        // Unchecking the master box runs its case in onCheckedChanged, which unchecks every
        // checked bill box; otherwise each checked box is cleared one by one. Either path reaches
        // setBill with false for each box.
        if (mAllBill.isChecked()) {
            mAllBill.setChecked(false);
        } else {
            for (CheckBox nBox : mBillBox) {
                if (nBox.isChecked()) {
                    nBox.setChecked(false);
                }
            }
        }


        // Same reset for the facilities, done through the master facilities box.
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


    @SuppressWarnings("ConstantConditions")
    @OnCheckedChanged({R.id.cb_bill_water,
            R.id.cb_bill_electricity,
            R.id.cb_bill_air,
            R.id.cb_bill_network,
            R.id.cb_bill_land_tax,
            R.id.cb_bill_all,
            R.id.cb_facilities_cookhouse,
            R.id.cb_facilities_network,
            R.id.cb_facilities_heater,
            R.id.cb_facilities_washer,
            R.id.cb_facilities_fitment,
            R.id.cb_facilities_smoking,
            R.id.cb_facilities_pet,
            R.id.cb_facilities_park,
            R.id.cb_facilities_all
    })
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each individual box passes its own key and label to setBill or setFacilities; the master
        // boxes only toggle the boxes in their group.
        switch (buttonView.getId()) {
            //bill
            case R.id.cb_bill_water:
                setBill("bill_water", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_electricity:
                setBill("bill_electricity",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_air:
                setBill("bill_air", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_network:
                setBill("bill_network",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_land_tax:
                setBill("bill_land_tax",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_all:
                // Only boxes whose state differs are toggled, and each toggle runs its own case,
                // so setBill is called once for each changed box.
                if (isChecked) {
                    for (CheckBox nBox : mBillBox) {
                        if (!nBox.isChecked()) {
                            nBox.setChecked(true);
                        }
                    }
                } else {
                    for (CheckBox nBox : mBillBox) {
                        if (nBox.isChecked()) {
                            nBox.setChecked(false);
                        }
                    }
                }
                break;
            case R.id.cb_facilities_cookhouse:
                setFacilities("cookhouse",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_network:
                setFacilities("network",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_heater:
                setFacilities("heater",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_washer:
                setFacilities("washer",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_fitment:
                setFacilities("fitment",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_smoking:
                setFacilities("smoking",
                        String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_pet:
                setFacilities("pet", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_park:
                setFacilities("park", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_facilities_all:
                // Same master behaviour as the bill group, applied to the eight boxes in
                // mFacilitiesBox.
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
     * 此时 mPrivateBean 已被赋为 mEntity.getData()
     */
    @Override
    protected void bindData() {
        // The base class does all the binding; mPrivateBean has already been set by setEntity.
        super.bindData();
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the publish logic below runs only for the commit
        // button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The && chain stops at the first check that returns false, so the checks run in
                // this order and later ones are skipped.
                if (checkCommonMustWrite() &&
                        checkMustWrite("房源类别", mPrivateBean.getHouse_type())
                        && checkMustWrite("租赁方式", mPrivateBean.getRent_type())
                        && checkMustWrite("地址", mBean.getTempAddress())
                        && checkMustWrite("租金", mPrivateBean.getRent_money())
                        && checkMustWrite("付租方式", mPrivateBean.getPay_type())
                        && checkMustWrite("出租方", mPrivateBean.getLessor())
                        && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_House_Type_Key,
                            mPrivateBean.getHouse_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Rent_Type_Key,
                            mPrivateBean.getRent_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_House_Address_Key,
                            mPrivateBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Rent_Money_Key,
                            mPrivateBean.getRent_money());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Deposit_Key,
                            mPrivateBean.getDeposit());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Pay_Type_Key,
                            mPrivateBean.getPay_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Lessor_Key,
                            mPrivateBean.getLessor());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Allow_Short_Key,
                            mPrivateBean.getAllow_short());

                    // For a non-empty map, the values are joined by Collection.toString, for
                    // example "[A, B]", and then passed through getRealStr; an empty map sends an
                    // empty string.
                    Collection<String> nBillValues = mBill.values();
                    String nBill = "";
                    if (!nBillValues.isEmpty()) {
                        nBill = getRealStr(nBillValues.toString());
                    }

                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Bill_Pay_Key, nBill);

                    // The facility values are joined the same way as the bills.
                    Collection<String> nFaciValues = mFacilities.values();
                    String nFac = "";
                    if (!nFaciValues.isEmpty()) {
                        nFac = getRealStr(nFaciValues.toString());
                    }

                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Facilities_Key, nFac);

                    mPostPair.put(ApiConfig.mParameter_Module_ID_5_Checkin_Date_Key,
                            mPrivateBean.getCheckin_date());
                    // A new post always publishes, while an edit publishes only if the bean was
                    // changed after loading; otherwise a tip is shown.
                    if (!mCurrState || mPrivateBean.isEdited()) {
                        doPublishInfo(mPostPair, mPostedUrls);
                    } else {
                        showTip(R.string.not_edit_info_yet);
                    }
                }
                break;
        }
    }
}
