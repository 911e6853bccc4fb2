/*
 * Drives a publish form of text fields and spinners and mirrors each edit into a DataBean taken
 * from a ModuleID9RecordEntity, posting it on submit. setEntity must run before the form is used.
 * It stores the entity and bean, hands the bean to the picture-holder parent, then calls init. In
 * create state init resets views and bean to defaults, and in both states it attaches the
 * listeners. Each text watcher writes getInputContent's result into the matching bean field and
 * sets edited. onClick validates the bean, fills mPostPair with module-9 keys and publishes when
 * creating, or when editing only if something changed.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID9RecordEntity;

public class ModuleId_9_10_Holder extends ModuleIdCommonPicHolder {

    @BindView(R.id.et_area)
    public EditText mArea;

    @BindView(R.id.sp_nature)
    public Spinner mSpNature;

    @BindView(R.id.et_nature)
    public EditText mOtherNature;

    @BindView(R.id.sp_business_type)
    public Spinner mSpBusinessType;

    @BindView(R.id.et_business_type)
    public EditText mOtherBusinessType;

    @BindView(R.id.et_business)
    public EditText mBusiness;

    @BindView(R.id.et_local_tax)
    public EditText mLocalTax;

    @BindView(R.id.et_annual_rent)
    public EditText mAnnualRent;

    @BindView(R.id.et_year_date)
    public EditText mYearDate;

    @BindView(R.id.sp_accommodation)
    public Spinner mSpAccommodation;

    @BindView(R.id.sp_parking)
    public Spinner mSpParking;

    @BindView(R.id.et_business_hours)
    public EditText mBusinessHours;

    @BindView(R.id.et_paraphernalia)
    public EditText mParaphernalia;

    @BindView(R.id.et_total_area)
    public EditText mTotalArea;

    @BindView(R.id.et_all_money)
    public EditText mAllMoney;

    /**
     * Both are null until setEntity runs. mPrivateBean is the entity's data bean, and every
     * listener and the submit path read and write it.
     */
    public ModuleID9RecordEntity mEntity;
    public ModuleID9RecordEntity.DataBean mPrivateBean;

    public ModuleId_9_10_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    public void setEntity(@NonNull ModuleID9RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        // The branch below reads mCurrState, not pCurrState, so whatever that field holds after
        // setPicBean decides between create and edit handling.
        setPicBean(pEntity.getData(), pCurrState);
        if (!mCurrState) { // create state
            init();
        } else { // edit state
            // The edited flag on mBean is read before init and bindData and written back
            // afterwards. Any setEdited(true) that reaches mBean while views are filled is undone,
            // so an opened record does not count as changed.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // Create state only. The resets run before this call attaches its listeners, so its own
        // watchers do not see these setText calls.
        if (!mCurrState) {
            mArea.setText("");
            mPrivateBean.setArea("");

            // The bean gets its default directly. If the spinner later reports its initial
            // selection, the listener below replaces the value with the adapter's item at position
            // 0.
            mSpNature.setAdapter(createAdapter(R.array.publish_nature_uk_ie_2));
            mSpNature.setSelection(0);
            mPrivateBean.setNature("个人");
            mOtherNature.setText("");

            mSpBusinessType.setAdapter(createAdapter(R.array.publish_business_type));
            mSpBusinessType.setSelection(0);
            mPrivateBean.setBusiness_type("餐馆");
            mOtherBusinessType.setText("");

            mPrivateBean.setBusiness("");
            mBusiness.setText("");

            mPrivateBean.setLocal_tax("");
            mLocalTax.setText("");

            mPrivateBean.setAnnual_rent("");
            mAnnualRent.setText("");

            mPrivateBean.setYear_date("");
            mYearDate.setText("");

            // Accommodation and parking share one array resource, but each spinner gets its own
            // adapter from createAdapter.
            mSpAccommodation.setAdapter(createAdapter(R.array.publish_accommodation_parking));
            mSpAccommodation.setSelection(0);
            mPrivateBean.setAccommodation("有");

            mSpParking.setAdapter(createAdapter(R.array.publish_accommodation_parking));
            mSpParking.setSelection(0);
            mPrivateBean.setParking("有");

            mPrivateBean.setBusiness_hours("");
            mBusinessHours.setText("");

            mPrivateBean.setParaphernalia("");
            mParaphernalia.setText("");

            mPrivateBean.setTotal_area("");
            mTotalArea.setText("");

            mPrivateBean.setAll_money("");
            mAllMoney.setText("");
        }

        // Watchers are attached in both states. Each one flags the bean edited, and the submit
        // path checks that flag in edit state.
        mArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setArea(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpNature.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner entry means "other". It reveals a free-text box and takes the
                // bean value from it. For example, with 4 items, position 3 shows mOtherNature.
                if (position == mSpNature.getAdapter().getCount() - 1) {
                    mOtherNature.setVisibility(View.VISIBLE);
                    mPrivateBean.setNature(getInputContent(mOtherNature.getText()));
                } else {
                    // The cast requires createAdapter's items to be Strings, so the posted nature
                    // is the displayed label itself.
                    mPrivateBean.setNature((String) mSpNature.getAdapter().getItem(position));
                    mOtherNature.setVisibility(View.GONE);
                }
            }
        });

        mOtherNature.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setNature(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpBusinessType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same last-entry rule as nature. Choosing the final item sets business type from
                // the current text of mOtherBusinessType, which init cleared in create state.
                if (position == mSpBusinessType.getAdapter().getCount() - 1) {
                    mOtherBusinessType.setVisibility(View.VISIBLE);
                    mPrivateBean.setBusiness_type(getInputContent(mOtherBusinessType.getText()));
                } else {
                    mPrivateBean.setBusiness_type((String) mSpBusinessType.getAdapter().getItem(position));
                    mOtherBusinessType.setVisibility(View.GONE);
                }
            }
        });

        // Each change in the free-text box replaces business type. Picking a regular item later
        // writes that item back and hides the box, but its text stays for a later return to the
        // last entry.
        mOtherBusinessType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setBusiness_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mBusiness.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setBusiness(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mLocalTax.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setLocal_tax(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mAnnualRent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setAnnual_rent(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mYearDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setYear_date(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        // None of the four spinner listeners set edited. In edit state, a change made only through
        // spinners leaves isEdited false, and submit shows the not-edited tip.
        mSpAccommodation.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setAccommodation((String) mSpAccommodation.getAdapter().getItem(position));
            }
        });

        mSpParking.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setParking((String) mSpParking.getAdapter().getItem(position));
            }
        });

        mBusinessHours.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setBusiness_hours(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mParaphernalia.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setParaphernalia(nRealContent);
                mPrivateBean.setEdited(true);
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

    /**
     * Only delegates to the parent. setEntity calls it in edit state after init has attached the
     * watchers.
     */
    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        // The parent handles its own click ids first; only the publish button is handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // Checks run left to right and stop at the first false, so one tap reports at most
                // one failing field. Total area and total price are optional: an empty value
                // passes the isEmpty test and skips isFloatNumberTwo, while a non-empty one such
                // as "12.5" must pass it.
                if (checkCommonMustWrite()
                        && checkMustWrite("区域", mPrivateBean.getArea())
                        && checkMustWrite("性质", mPrivateBean.getNature())
                        && checkMustWrite("生意类型", mPrivateBean.getBusiness_type())
                        && checkOptionalField()
                        && (TextUtils.isEmpty(mPrivateBean.getTotal_area()) || isFloatNumberTwo("面积", mPrivateBean.getTotal_area()))
                        && (TextUtils.isEmpty(mPrivateBean.getAll_money()) || isFloatNumberTwo("总价", mPrivateBean.getAll_money()))) {

                    // Module 9 keys are used for every field. Values go into the inherited
                    // mPostPair, which the common checks and doPublishInfo share. Empty optional
                    // fields are still put.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Area_Key, mPrivateBean.getArea());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Nature_Key, mPrivateBean.getNature());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Business_Type_Key, mPrivateBean.getBusiness_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Business_Key, mPrivateBean.getBusiness());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Local_Tax_Key, mPrivateBean.getLocal_tax());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Annual_Rent_Key, mPrivateBean.getAnnual_rent());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Year_Date_Key, mPrivateBean.getYear_date());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Accommodation_Key, mPrivateBean.getAccommodation());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Parking_Key, mPrivateBean.getParking());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Business_Hours_Key, mPrivateBean.getBusiness_hours());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Paraphernalia_Key, mPrivateBean.getParaphernalia());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_Total_Area_Key, mPrivateBean.getTotal_area());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_9_All_Money_Key, mPrivateBean.getAll_money());

                    // Create state publishes whenever validation passes. Edit state publishes only
                    // if the bean's edited flag is true; otherwise it shows the tip and sends
                    // nothing.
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
