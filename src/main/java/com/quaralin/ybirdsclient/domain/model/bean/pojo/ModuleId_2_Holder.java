/*
 * Binds and edits a job posting form (job title, job type, salary, salary type and pay cycle) on
 * top of the post-code address handling it inherits. setEntity passes the record's data bean to
 * setPostCodeBean, then calls init, and in edit mode also bindData. For new posts, init writes
 * blank or default values; the defaults depend on ApiConfig.COUNTRY_ID. It then attaches listeners
 * that copy each edit into the bean. onClick validates the fields in a fixed order, fills
 * mPostPair, and publishes, unless an edit has not changed anything.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID2RecordEntity;

public class ModuleId_2_Holder extends ModuleIdPostCodeAddressHolder {

    private static final String TAG = "ModuleId_2_Holder";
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
    public ModuleID2RecordEntity mEntity;
    /**
     * This is the data part of mEntity; the watchers write into it and onClick reads from it.
     */
    public ModuleID2RecordEntity.DataBean mPrivateBean;

    public ModuleId_2_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * The branch reads mCurrState after setPostCodeBean, so the currState argument decides between
     * a fresh form and loading existing data.
     */
    public void setEntity(@NonNull ModuleID2RecordEntity entity, boolean currState) {
        mEntity = entity;
        mPrivateBean = entity.getData();
        setPostCodeBean(mPrivateBean, currState);
        if (!mCurrState) {
            init();
        } else {
            // The edited flag is saved around init and bindData, because text set while loading
            // fires the watchers below, which mark the record edited.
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
            // Salary starts as "面议" rather than empty, so a new post passes the required salary
            // check even if the user leaves the field untouched.
            mPrivateBean.setSalary("面议");
            mSalary.setText("面议");

            // Country IDs "1" and "7" share the weekly defaults at index 2. Any ID other than "1",
            // "6" or "7" matches no case, so no adapter or default is set on either spinner here.
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpSalaryType.setAdapter(createAdapter(R.array.publish_salary_type));
                    mSpSalaryType.setSelection(2);
                    mPrivateBean.setSalary_type("周薪");
                    mSpPayCycle.setAdapter(createAdapter(R.array.publish_pay_cycle));
                    mSpPayCycle.setSelection(2);
                    mPrivateBean.setPay_cycle("周付");
                    break;

                // Country "6" selects index 3 on both spinners and stores the monthly labels to
                // match.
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

        // The job and job-type watchers mark mBean as edited, while the salary watcher marks
        // mPrivateBean.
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

        // Each spinner stores the text of the selected entry, not its index, so the posted value
        // is the display label.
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
        super.bindData();
    }

    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The checks run in order, and the first one that fails stops the rest. The labels
                // passed in name the field, and the job address comes from the inherited temp
                // address.
                if (checkCommonMustWrite() && checkMustWrite("招聘岗位", mPrivateBean.getJob())
                        && checkMustWrite("薪水", mPrivateBean.getSalary())
                        && checkMustWrite("工作地址", mBean.getTempAddress())
                        && checkOptionalField()) {
                    // The module's fields go into mPostPair before the edit check, so they are
                    // present there even when the publish step is then skipped.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Job_Key, mPrivateBean.getJob());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Job_Type_Key, mPrivateBean.getJob_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Job_Addr_Key, mBean.getTempAddress());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Salary_Key, mPrivateBean.getSalary());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Salary_Type_Key, mPrivateBean.getSalary_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_2_Pay_Cycle_Key, mPrivateBean.getPay_cycle());
                    // An edit with no changes shows a tip and leaves the switch early, so
                    // doPublishInfo is not called.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(com.quaralin.ybirdsclient.R.string.not_edit_info_yet);
                        break;
                    }
                    doPublishInfo(mPostPair);
                }
                break;

            default:
                break;
        }
    }
}
