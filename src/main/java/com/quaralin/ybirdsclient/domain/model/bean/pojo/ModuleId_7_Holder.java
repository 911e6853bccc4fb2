/*
 * Backs the form for a module-7 record, which has a purchase area and a house type. It copies user
 * input into the record's DataBean and posts the values when the publish button is pressed.
 * setEntity stores the entity and its data bean and hands the bean to the base class. It then
 * calls init, and when mCurrState is true it also calls bindData while keeping the edited flag
 * that was set before. init fills in defaults for a new record and attaches listeners that write
 * into mPrivateBean and mark it edited. onClick validates the fields, copies them into mPostPair
 * and publishes.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID7RecordEntity;

public class ModuleId_7_Holder extends ModuleIdCommonHolder {

    private static final String TAG = ModuleId_7_Holder.class.getSimpleName();

    /**
     * The whole record. mPrivateBean below is its data bean, and that bean is what the listeners
     * in init write into.
     */
    public ModuleID7RecordEntity mEntity;

    public ModuleID7RecordEntity.DataBean mPrivateBean;

    @BindView(R.id.et_purchase_area)
    public EditText mPurchaseArea;

    @BindView(R.id.sp_select_house_type)
    public Spinner mSpHouseType;

    @BindView(R.id.et_house_type)
    public EditText mOtherHouseType;

    public ModuleId_7_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    public void setEntity(@NonNull ModuleID7RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        setBean(pEntity.getData(), pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // The edited flag is saved before init and bindData and restored after them. Filling
            // the views can fire the listeners added in init, which set edited flags, so without
            // the restore an untouched record could look edited.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        // Only a new record is reset: purchase area cleared, house-type adapter loaded, position 2
        // selected and a fixed default house_type stored. The spinner's selection callback then
        // replaces house_type with the item at the selected position.
        if (!mCurrState) {
            mPrivateBean.setPurchase_area("");
            mPurchaseArea.setText("");

            mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_uk_ie));
            mSpHouseType.setSelection(2);
            mPrivateBean.setHouse_type("House(民房)");
            mOtherHouseType.setText("");
        }

        // Listeners are attached in both states, after the defaults above. Setting the text while
        // resetting a new record therefore does not trigger these watchers.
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
                // The last spinner item means "other". Choosing it shows the text field and takes
                // house_type from that field.
                if (position == mSpHouseType.getAdapter().getCount() - 1) {
                    mOtherHouseType.setVisibility(View.VISIBLE);
                    mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
                } else {
                    // A matching item does not mark the bean edited. So when a selection puts back
                    // the stored type, for example stored "A" and item "A", the flag stays as it
                    // was; only a different item sets it.
                    if (!parent.getItemAtPosition(position).equals(mPrivateBean.getHouse_type())) mPrivateBean.setEdited(true);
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
                // The checks short-circuit from left to right. The first one that fails stops the
                // rest, and nothing is put or published.
                if (checkCommonMustWrite()
                        && checkMustWrite("购房区域", mPrivateBean.getPurchase_area())
                        && checkMustWrite("房源类别", mPrivateBean.getHouse_type())
                        && checkOptionalField()) {

                    // The values are read from mPrivateBean, so whatever the listeners last wrote,
                    // including the "other" text, is what gets sent.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_7_Purchase_Area_Key, mPrivateBean.getPurchase_area());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_7_House_Type_Key, mPrivateBean.getHouse_type());

                    // When mCurrState is true, an unchanged record is not published. The text
                    // watchers and a house type that differs from the stored one set the edited flag.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        return;
                    }
                    // Only mPostPair is passed; this form sends no picture URLs.
                    doPublishInfo(mPostPair);
                }
                break;
            }
        }
    }
}
