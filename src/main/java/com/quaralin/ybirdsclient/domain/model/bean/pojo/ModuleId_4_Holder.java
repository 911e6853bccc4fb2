/*
 * Runs the rent-listing publish form: it binds a rent-area field, a rent-type spinner and a
 * free-text "other" field to a record's data bean, then checks and submits them. setEntity comes
 * first: it stores the record, passes its data bean and mode to setBean, and calls init. init then
 * clears the form for a new post and attaches listeners that copy every edit into mPrivateBean. On
 * commit, onClick runs the shared checks and then the rent checks, copies both rent fields into
 * mPostPair and publishes.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID4RecordEntity;

/**
 * 发布房地产-租房holder类描述
 *
 */

public class ModuleId_4_Holder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleId_4_Holder";

    /**
     * mEntity is the whole record; mPrivateBean is its data part, which the listeners write and
     * onClick reads.
     */
    public ModuleID4RecordEntity mEntity;
    public ModuleID4RecordEntity.DataBean mPrivateBean;

    //租房
    @BindView(R.id.et_rent_area)
    public EditText mRentArea;
    @BindView(R.id.sp_select_rent_type)
    public Spinner mSpRentType;
    /**
     * Shown only while the last spinner item is selected.
     */
    @BindView(R.id.et_rent_type)
    public EditText mOtherRentType; //其他租赁形式

    public ModuleId_4_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);

        // Fills the @BindView fields and wires the commit button; this must happen before
        // setEntity, because init uses these views.
        ButterKnife.bind(this, pView);
    }

    /**
     * pCurrState false means a new post, so init clears the fields; true means editing an existing
     * post, so the bound data is shown in the form.
     */
    public void setEntity(@NonNull ModuleID4RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();

        this.setBean(mPrivateBean, pCurrState);

        if (!super.mCurrState) {
            init();
        } else {
            // The edited flag is saved and restored so that any listener fired while the data is
            // bound does not count as a user edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        //新建时清空租房字段
        if (!mCurrState) {
            mPrivateBean.setRent_area("");
            mRentArea.setText("");

            // Only country IDs "1", "7" and "6" get an adapter and a default here. For any other
            // ID the spinner keeps its current adapter and rent_type stays unset.
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_uk_ie));
                    mSpRentType.setSelection(0);
                    mPrivateBean.setRent_type("整套");
                    break;
                case "6":
                    mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_us));
                    mSpRentType.setSelection(1);
                    mPrivateBean.setRent_type("合租");
                    break;
            }

            mOtherRentType.setText("");
        }

        // Listeners are added on every init call, so they stack if setEntity runs more than once.
        mRentArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_area(nRealContent);
                mBean.setEdited(true);
            }
        });

        mSpRentType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With 4 items, position 3 means "other": the rent type comes from the free-text
                // field, which may still be empty. Selecting an item does not set the edited flag.
                if (position == mSpRentType.getAdapter().getCount() - 1) {//如果是最后一个，则表明是其它
                    mOtherRentType.setVisibility(View.VISIBLE);
                    mPrivateBean.setRent_type(getInputContent(mOtherRentType.getText()));
                } else {
                    mPrivateBean.setRent_type((String) mSpRentType.getAdapter().getItem(position));

                    mOtherRentType.setVisibility(View.GONE);
                }
            }
        });

        mOtherRentType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_type(nRealContent);
                mBean.setEdited(true);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_publish_commit://提交发布信息

                // Checks run in order: shared fields, then rent area and rent type, then optional
                // fields; the first failure returns before mPostPair is filled.
                if (!checkCommonMustWrite()) {
                    return;
                }

                if (!checkMustWrite("租房区域", mPrivateBean.getRent_area())) {
                    return;
                }

                if (!checkMustWrite("租赁形式", mPrivateBean.getRent_type())) {
                    return;
                }

                if (!checkOptionalField()) {
                    return;
                }

                mPostPair.put(ApiConfig.mParameter_Module_ID_4_Rent_Area_Key, mPrivateBean.getRent_area());
                mPostPair.put(ApiConfig.mParameter_Module_ID_4_Rent_Type_Key, mPrivateBean.getRent_type());

                // In edit mode an unchanged post is not resubmitted. mPostPair already holds the
                // rent values at this point.
                if (mCurrState && !mPrivateBean.isEdited()) {
                    showTip(R.string.not_edit_info_yet);
                    return;
                }

                doPublishInfo(mPostPair);
                break;
        }
    }
}
