/*
 * Binds a job publish form that adds job, job type and salary text, plus salary-type and pay-cycle
 * spinners, to the address handling of ModuleIdCommonAddressHolder. setEntity passes the bean to
 * the base holder. It then either resets the form with defaults that depend on
 * ApiConfig.COUNTRY_ID, or restores the stored values while keeping the edited flag unchanged.
 * Listeners added in init copy every field and spinner choice into mPrivateBean. onClick checks
 * the required fields, including salary and the temporary address, puts six values in mPostPair,
 * and publishes unless an existing record was left unedited.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID24RecordEntity;

public class ModuleId_24_Holder extends ModuleIdCommonAddressHolder {
    private static final String TAG = "ModuleId_24_Holder";

    @BindView(R.id.et_job)
    public EditText mJob;
    @BindView(R.id.et_job_type)
    public EditText mJobType;
    @BindView(R.id.et_salary)
    public EditText mSalary;
    @BindView(R.id.sp_salary_type)
    public Spinner mSpSalaryType;
    @BindView(R.id.sp_pay_cycle)
    public Spinner mSpPayCycle;

    public ModuleID24RecordEntity mEntity;
    public ModuleID24RecordEntity.DataBean mPrivateBean;

    public ModuleId_24_Holder(Fragment pFragment, View pItemView) {
        super(pFragment, pItemView);
        ButterKnife.bind(this, pItemView);
    }

    /**
     * Call this before any click; init, the listeners and onClick all read mPrivateBean, which is
     * set here.
     */
    public void setEntity(@NonNull ModuleID24RecordEntity pEntity, boolean pCurrState) {
        this.mEntity = pEntity;
        this.mPrivateBean = pEntity.getData();

        setBean(mPrivateBean, pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // The flag is saved before init and bindData because the watchers that init adds set
            // it to true on any text change that loading causes. It is restored afterwards.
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
            mPrivateBean.setJob("");
            mJob.setText("");

            mPrivateBean.setJob_type("");
            mJobType.setText("");

            // New records start with this salary text instead of an empty one, so the salary check
            // in onClick passes unless the user clears the field.
            mPrivateBean.setSalary("面议");
            mSalary.setText("面议");

            // Country id "1" or "7" selects index 2 in both spinners, and "6" selects index 3,
            // each with the literals stored beside it. For any other id, neither spinner gets an
            // adapter here, and the bean's salary type and pay cycle keep their previous values.
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpSalaryType.setAdapter(createAdapter(R.array.publish_salary_type));
                    // The index and the stored literal are set separately. If they name different
                    // entries, the selection listener below replaces the literal with the array
                    // entry once the spinner reports that position.
                    mSpSalaryType.setSelection(2);
                    mPrivateBean.setSalary_type("周薪");
                    mSpPayCycle.setAdapter(createAdapter(R.array.publish_pay_cycle));
                    mSpPayCycle.setSelection(2);
                    mPrivateBean.setPay_cycle("周付");
                    break;
                case "6":
                    mSpSalaryType.setAdapter(createAdapter(R.array.publish_salary_type));
                    mSpSalaryType.setSelection(3);
                    mPrivateBean.setSalary_type("月薪");
                    mSpPayCycle.setAdapter(createAdapter(R.array.publish_pay_cycle));
                    mSpPayCycle.setSelection(3);
                    mPrivateBean.setPay_cycle("月付");
                    break;

            }
        }

        // These listeners are added again on each init call.
        mJob.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob(nRealContent);
                mBean.setEdited(true);
            }
        });

        mJobType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob_type(nRealContent);
                mBean.setEdited(true);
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

        // A spinner choice stores the adapter entry as text through String.valueOf but leaves the
        // edited flag alone. So on an existing record, changing only the salary type or pay cycle
        // still ends in the not-edited tip.
        mSpSalaryType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setSalary_type(String.valueOf(mSpSalaryType.getAdapter().getItem(position)));
            }
        });

        mSpPayCycle.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setPay_cycle(String.valueOf(mSpPayCycle.getAdapter().getItem(position)));
            }
        });
    }

    @Override
    protected void bindData() {
        // Only the base bindData runs, so the stored job, salary and spinner values are not
        // written back into these views here.
        super.bindData();
    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit: //发布该招聘条目
                // The checks run left to right and stop at the first failure: common fields,
                // salary text, the temporary address, then the optional fields.
                if (checkCommonMustWrite() && checkMustWrite("薪水", mPrivateBean.getSalary())
                        &&
                        checkMustWrite("工作地址", mPrivateBean.getTempAddress()) &&
                        checkOptionalField()) {
                    //设置参数
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Job_Key, mPrivateBean.getJob());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Job_Type_Key, mPrivateBean.getJob_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Salary_Key, mPrivateBean.getSalary());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Salary_Type_Key, mPrivateBean.getSalary_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Pay_Cycle_Key, mPrivateBean.getPay_cycle());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_24_Job_Addr_Key, mPrivateBean.getTempAddress());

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
