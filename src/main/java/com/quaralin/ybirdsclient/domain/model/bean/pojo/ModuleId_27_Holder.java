/*
 * Drives a rental-listing publish form. It keeps a set of spinners, text fields and checkboxes in
 * step with a ModuleID27RecordEntity.DataBean, and posts the bean's values when the commit button
 * is pressed. Callers pass an entity to setEntity. When mCurrState is false, setEntity runs init,
 * which writes default values into both the views and the bean. Otherwise init registers the
 * listeners, bindData runs, and the bean's edited flag is kept as it was. The listeners copy input
 * into mPrivateBean, and checkbox changes go through onCheckedChanged into the inherited bill and
 * facility stores. onClick validates the required fields, fills mPostPair and calls doPublishInfo.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID27RecordEntity;

import java.util.Collection;

/**
 * Extends ModuleIdCommonPicAddressHolder, which supplies mCurrState, mBean, mPostPair, mBill,
 * mFacilities and the validation, input and publishing helpers used below.
 */
public class ModuleId_27_Holder extends ModuleIdCommonPicAddressHolder {
    /**
     * The house type, rent type and lessor spinners treat their last entry as a free-text choice
     * backed by the matching EditText; the pay type spinner has no such entry.
     */
    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;
    @BindView(R.id.sp_select_rent_type)
    public Spinner mSpRentType;
    @BindView(R.id.sp_pay_type)
    public Spinner mSpPayType;
    @BindView(R.id.sp_select_lessor)
    public Spinner mSpLessor;

    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;
    @BindView(R.id.et_rent_type)
    public EditText mOtherRentType;
    @BindView(R.id.et_rent_money)
    public EditText mRentMoney;
    @BindView(R.id.et_deposit)
    public EditText mDeposit;
    @BindView(R.id.et_lessor)
    public EditText mOtherLessor;
    @BindView(R.id.et_allow_short)
    public EditText mAllowShort;
    @BindView(R.id.et_checkin_date)
    public EditText mCheckInDate;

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
    @BindView(R.id.cb_facilities_all)
    public CheckBox mAllFacilities;


    /**
     * setEntity assigns both fields, and mPrivateBean is the data bean of mEntity; every listener
     * in init writes into mPrivateBean.
     */
    public ModuleID27RecordEntity mEntity;
    public ModuleID27RecordEntity.DataBean mPrivateBean;

    /**
     * Holds only the five single bill boxes, without mAllBill, so the "all" box can toggle exactly
     * these.
     */
    public CheckBox[] mBillBox;
    /**
     * Holds only the eight single facility boxes, without mAllFacilities, so that "all" box can
     * toggle exactly these.
     */
    public CheckBox[] mFacilitiesBox;
    private static final String TAG = "ModuleId_27_Holder";

    public ModuleId_27_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        // 这一句 用于绑定当前ViewHolder类中的成员变量, 所有的被@BindView注释了的变量都要被绑定
        // 这样就可以省去findViewById的啰嗦语句
        ButterKnife.bind(this, pView);
        // The arrays are built after ButterKnife.bind because the fields are still null before
        // binding, and the arrays would capture those nulls.
        mBillBox = new CheckBox[]{mBillWater, mBillElectricity, mBillAir, mBillNetwork, mBillLanTax};
        mFacilitiesBox = new CheckBox[]{mCookHouse, mNetwork, mHeater, mWasher,
                mFitment, mSmoking, mPet, mPark};
    }

    /**
     * Always runs init after setPicBean. When mCurrState is set it also runs bindData, so
     * setEntity must come before any use of mPrivateBean.
     */
    public void setEntity(@NonNull ModuleID27RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setPicBean(pEntity.getData(), pCurrState);
        // When mCurrState is false, init resets the spinners, text fields and bean to their
        // defaults.
        if (!mCurrState){
            init();
        }else {
            // The edited flag is saved first because init and bindData change views in code, and
            // the listeners set the flag on such changes. Writing the saved value back keeps
            // loading from counting as a user edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // Each default is written to both the view and the bean, so the bean holds it before any
        // listener fires. Within this call, these setText calls run before the text watchers below
        // are added.
        if (!mCurrState){
            mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_us));
            // setSelection takes a zero-based index. The matching string goes into the bean, so
            // the later selection callback marks nothing edited as long as that string equals the
            // array entry.
            mSpHouseType.setSelection(1);
            mPrivateBean.setHouse_type("公寓");

            mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_us));
            mSpRentType.setSelection(1);
            mPrivateBean.setRent_type("合租");

            mSpPayType.setAdapter(createAdapter(R.array.publish_pay_type));
            mSpPayType.setSelection(2);
            mPrivateBean.setPay_type("月付");

            mSpLessor.setAdapter(createAdapter(R.array.publish_lessor_us));
            mSpLessor.setSelection(1);
            mPrivateBean.setLessor("房客转租");

            mOtherHouseType.setText("");
            mOtherRentType.setText("");

            mPrivateBean.setRent_money("面议");
            mRentMoney.setText("面议");

            mPrivateBean.setDeposit("");
            mDeposit.setText("");

            mOtherLessor.setText("");
            mPrivateBean.setAllow_short("允许");
            mAllowShort.setText("允许");
            mPrivateBean.setCheckin_date("");
            mCheckInDate.setText("");

        }
        // The last spinner entry reveals the free-text field instead of taking the item value
        mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with a five-entry array, position 4 is the last. It shows the EditText
                // and stores that field's current text as house_type. Positions 0 to 3 store the
                // entry itself and hide the field. Choosing the free-text entry does not set the
                // edited flag; typing in the field does.
                if (position == mSpHouseType.getAdapter().getCount() - 1){
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
                }else {
                    // The comparison is made before the value is overwritten, so reselecting the
                    // stored value leaves the edited flag unchanged.
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getHouse_type())) mPrivateBean.setEdited(true);
                    mPrivateBean.setHouse_type((String) mSpHouseType.getAdapter().getItem(position));
                    mOtherHouseType.setVisibility(View.GONE);
                }
            }
        });

        mSpRentType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == mSpRentType.getAdapter().getCount() - 1){
                    mOtherRentType.setVisibility(View.VISIBLE);
                    mPrivateBean.setRent_type(getInputContent(mOtherRentType.getText()));
                }else {
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getRent_type())) mPrivateBean.setEdited(true);
                    mPrivateBean.setRent_type((String) mSpRentType.getAdapter().getItem(position));
                    mOtherRentType.setVisibility(View.GONE);
                }
            }
        });

        mSpPayType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Pay type has no free-text entry, so every position stores the item text
                // directly.
                if (!parent.getItemAtPosition(position).equals(mPrivateBean.getPay_type())) mPrivateBean.setEdited(true);
                mPrivateBean.setPay_type((String) mSpPayType.getAdapter().getItem(position));
            }
        });

        mSpLessor.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == mSpLessor.getAdapter().getCount() - 1){
                    mOtherLessor.setVisibility(View.VISIBLE);
                    mPrivateBean.setLessor(getInputContent(mOtherLessor.getText()));
                }else {
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getLessor())) mPrivateBean.setEdited(true);
                    mPrivateBean.setLessor((String) mSpLessor.getAdapter().getItem(position));
                    mOtherLessor.setVisibility(View.GONE);
                }
            }
        });

        // Each watcher stores the text from getInputContent and marks the bean edited on any
        // change. That includes text set by code after the watcher is added.
        mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setHouse_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mOtherRentType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setRent_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mRentMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setRent_money(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mDeposit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setDeposit(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mOtherLessor.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setLessor(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mAllowShort.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setAllow_short(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mCheckInDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nRealContent = getInputContent(editable);
                mPrivateBean.setCheckin_date(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // Clears every bill box. Unchecking mAllBill fires onCheckedChanged, which unchecks each
        // checked box in mBillBox, and each of those reaches setBill. Otherwise only the boxes
        // that are still checked are unchecked, and each fires its own handler.
        if (mAllBill.isChecked()){
            mAllBill.setChecked(false);
        }else {
            for (CheckBox nBox : mBillBox){
                if (nBox.isChecked()) {
                    nBox.setChecked(false);
                }
            }
        }

        // Clears the facility boxes the same way, through mAllFacilities and mFacilitiesBox.
        if (mAllFacilities.isChecked()){
            mAllFacilities.setChecked(false);
        }else {
            for (CheckBox nBox : mFacilitiesBox){
                if (nBox.isChecked()) {
                    nBox.setChecked(false);
                }
            }
        }

    }

    /**
     * ButterKnife calls this for each of the fifteen listed boxes whenever its state changes, by
     * the user or by setChecked in code. A single box passes a fixed key, its label text and its
     * new state to setBill or setFacilities. The two "all" boxes push their state to each box in
     * their array, and each of those calls comes back into this method.
     */
    @OnCheckedChanged({R.id.cb_bill_water, R.id.cb_bill_electricity,
            R.id.cb_bill_air, R.id.cb_bill_network, R.id.cb_bill_land_tax, R.id.cb_bill_all
    , R.id.cb_facilities_cookhouse, R.id.cb_facilities_network, R.id.cb_facilities_heater
    , R.id.cb_facilities_washer, R.id.cb_facilities_fitment, R.id.cb_facilities_smoking
    , R.id.cb_facilities_pet, R.id.cb_facilities_park, R.id.cb_facilities_all})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        switch (buttonView.getId()){
            case R.id.cb_bill_water:
                setBill("bill_water", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_electricity:
                setBill("bill_electricity", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_air:
                setBill("bill_air", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_network:
                setBill("bill_network", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_land_tax:
                setBill("bill_land_tax", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_bill_all:
                // Only boxes whose state differs are changed, so each one changed fires a single
                // callback that updates the store.
                if (isChecked){
                    for (CheckBox nBox : mBillBox){
                        if (!nBox.isChecked()) {
                            nBox.setChecked(true);
                        }
                    }
                }else {
                    for (CheckBox nBox : mBillBox){
                        if (nBox.isChecked()) {
                            nBox.setChecked(false);
                        }
                    }
                }
                break;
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
                // Same propagation as for bills, over the eight facility boxes, ending in
                // setFacilities for each box that changes.
                if (isChecked){
                    for (CheckBox nBox : mFacilitiesBox){
                        if (!nBox.isChecked()) {
                            nBox.setChecked(true);
                        }
                    }
                }else {
                    for (CheckBox nBox : mFacilitiesBox){
                        if (nBox.isChecked()) {
                            nBox.setChecked(false);
                        }
                    }
                }
                break;

        }
    }


    /**
     * Adds nothing to the inherited binding. setEntity calls it only when mCurrState is set, after
     * init has registered the listeners.
     */
    @Override
    protected void bindData() {
        super.bindData();

    }

    /**
     * ButterKnife binds this to the commit button. The parent's handler runs first for any view.
     */
    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_publish_commit:
                // The checks run left to right and stop at the first failure: common fields, house
                // type, rent type, rent money, lessor, then checkOptionalField. Nothing is posted
                // unless all of them pass.
                if (checkCommonMustWrite() && checkMustWrite("房源类别", mPrivateBean.getHouse_type())
                        && checkMustWrite("租赁方式", mPrivateBean.getRent_type())
                        && checkMustWrite("租金", mPrivateBean.getRent_money())
                        && checkMustWrite("出租方", mPrivateBean.getLessor())
                        && checkOptionalField()){
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_House_Type_Key, mPrivateBean.getHouse_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Rent_Type_Key, mPrivateBean.getRent_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_House_Address_Key, mPrivateBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Rent_Money_Key, mPrivateBean.getRent_money());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Deposit_Key, mPrivateBean.getDeposit());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Pay_Type_Key, mPrivateBean.getPay_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Lessor_Key, mPrivateBean.getLessor());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Allow_Short_Key, mPrivateBean.getAllow_short());
                    // The bill values are passed to getRealStr as the collection's text form. An
                    // empty collection posts an empty string without calling it.
                    Collection<String> nBillValues = mBill.values();
                    String nBill = "";
                    if (!nBillValues.isEmpty())
                        nBill = getRealStr(nBillValues.toString());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Bill_Pay_Key, nBill);
                    // The facility values go through the same empty check and getRealStr step as
                    // the bills.
                    Collection<String> nFaciValues = mFacilities.values();
                    String nFac = "";
                    if (!nFaciValues.isEmpty())
                        nFac = getRealStr(nFaciValues.toString());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Facilities_Key, nFac);
                    mPostPair.put(ApiConfig.mParameter_Module_ID_27_Checkin_Date_Key, mPrivateBean.getCheckin_date());
                    // When mCurrState is set and nothing was edited, a tip is shown and nothing is
                    // published. This check comes after mPostPair is filled, so those entries stay
                    // in the map.
                    if (mCurrState && !mPrivateBean.isEdited()){
                        showTip(R.string.not_edit_info_yet);
                        return;
                    }
                    doPublishInfo(mPostPair, mPostedUrls);
                }
                break;
        }
    }
}
