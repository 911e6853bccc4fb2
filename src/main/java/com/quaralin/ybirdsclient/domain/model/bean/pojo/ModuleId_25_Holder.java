/*
 * Binds a job publish form whose job type, salary type and pay cycle are all spinners backed by
 * string arrays, next to job and salary text fields and the address handling of
 * ModuleIdCommonAddressHolder. setEntity passes the bean to the base holder, then either fills
 * fixed defaults or restores the stored values while keeping the edited flag. Every listener added
 * in init writes into mPrivateBean, and the spinner listeners raise the edited flag only when the
 * choice differs from the stored value. onClick requires job type and salary, posts six values
 * including the address from mBean, and publishes unless an existing record is unedited.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID25RecordEntity;

public class ModuleId_25_Holder extends ModuleIdCommonAddressHolder {
    private static final String TAG = "ModuleId_25_Holder";

    @BindView(R.id.et_job)
    public EditText mJob;
    @BindView(R.id.sp_job_type)
    public Spinner mSpJobType;
    @BindView(R.id.et_salary)
    public EditText mSalary;
    @BindView(R.id.sp_salary_type)
    public Spinner mSpSalaryType;
    @BindView(R.id.sp_pay_cycle)
    public Spinner mSpPayCycle;

    public ModuleID25RecordEntity mEntity;
    public ModuleID25RecordEntity.DataBean mPrivateBean;

    public ModuleId_25_Holder(Fragment pFragment, View pItemView) {
        super(pFragment, pItemView);
        ButterKnife.bind(this, pItemView);
    }

    /**
     * Call this before any click; init, the listeners and onClick all use mPrivateBean, which is
     * set here.
     */
    public void setEntity(@NonNull ModuleID25RecordEntity pEntity, boolean pCurrState) {
        this.mEntity = pEntity;
        this.mPrivateBean = pEntity.getData();

        setBean(pEntity.getData(), pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // The flag is saved before init and bindData because the listeners that init adds can
            // set it while values load. It is restored afterwards.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // New records get the same defaults for every country: index 0 for job type, and index 3
        // for salary type and pay cycle, each with a literal stored beside it.
        if (!mCurrState) {
            mPrivateBean.setJob("");
            mJob.setText("");

            mSpJobType.setAdapter(createAdapter(R.array.publish_job_type));
            // When the spinner reports this position, the listener compares its array entry with
            // the literal stored below. If they differ, it marks the new record edited.
            mSpJobType.setSelection(0);
            mPrivateBean.setJob_type("全职");

            // A prefilled salary lets the salary check in onClick pass unless the user clears the
            // field.
            mPrivateBean.setSalary("面议");
            mSalary.setText("面议");

            mSpSalaryType.setAdapter(createAdapter(R.array.publish_salary_type));
            mSpSalaryType.setSelection(3);
            mPrivateBean.setSalary_type("月薪");

            mSpPayCycle.setAdapter(createAdapter(R.array.publish_pay_cycle));
            mSpPayCycle.setSelection(3);
            mPrivateBean.setPay_cycle("月付");
        }

        mJob.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpJobType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the adapter items to be Strings; a choice that differs from the
                // stored value marks the record edited.
                String nValue = (String) mSpJobType.getAdapter().getItem(position);
                if (!nValue.equals(mPrivateBean.getJob_type())) {
                    mPrivateBean.setEdited(true);
                }
                mPrivateBean.setJob_type(nValue);
            }
        });

        mSalary.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setSalary(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mSpSalaryType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This compares and then stores, like the job type listener, so reselecting the
                // stored value leaves the flag as it was.
                String nValue = (String) mSpSalaryType.getAdapter().getItem(position);
                if (!nValue.equals(mPrivateBean.getSalary_type())) {
                    mPrivateBean.setEdited(true);
                }
                mPrivateBean.setSalary_type(nValue);
            }
        });

        mSpPayCycle.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String nValue = (String) mSpPayCycle.getAdapter().getItem(position);
                if (!nValue.equals(mPrivateBean.getPay_cycle())) {
                    mPrivateBean.setEdited(true);
                }
                mPrivateBean.setPay_cycle(nValue);
            }
        });
    }

    @Override
    protected void bindData() {
        // Only the base bindData runs, so the stored job, salary and spinner choices are not
        // pushed into these views here.
        super.bindData();
    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The checks run in order and stop at the first failure; the address has no
                // required check here and is posted as it is.
                if (checkCommonMustWrite()
                        && checkMustWrite("工作方式", mPrivateBean.getJob_type())
                        && checkMustWrite("薪水", mPrivateBean.getSalary())
                        && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Job_Key, mPrivateBean.getJob());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Job_Type_Key, mPrivateBean.getJob_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Salary_Key, mPrivateBean.getSalary());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Salary_Type_Key, mPrivateBean.getSalary_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Pay_Cycle_Key, mPrivateBean.getPay_cycle());
                    // The address is read from mBean, while every other value comes from
                    // mPrivateBean.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_25_Job_Addr_Key, mBean.getTempAddress());

                    // For an existing record still marked unedited, the values are already in
                    // mPostPair, but only the tip is shown.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                    } else {
                        doPublishInfo(mPostPair);
                    }
                }
                break;
        }
    }
}
