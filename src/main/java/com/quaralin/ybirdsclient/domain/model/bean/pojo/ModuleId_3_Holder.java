/*
 * Job-posting form for module 3, built on the post-code-and-address holder. setEntity takes a
 * record and a mode flag, and init resets the form in publish mode and attaches listeners that
 * copy each input into the record's data bean. onCheckedChanged keeps the welfare choices through
 * setWelfare, and onClick validates the bean and posts it. Listeners are the only path from
 * widgets to mPrivateBean, so init must run before user input. In edit mode bindData fills the
 * widgets after init, and the edited flag from before that load is restored.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID3RecordEntity;

import java.util.Collection;

/**
 * 模块3
 */
public class ModuleId_3_Holder extends ModuleIdPostCodeAddressHolder {

    private static final String TAG = "ModuleId_3_Holder";

    /**
     * Record passed to setEntity; mPrivateBean is its data bean, written by every listener and
     * read by onClick.
     */
    public ModuleID3RecordEntity           mEntity;
    public ModuleID3RecordEntity.DataBean  mPrivateBean;

    //----------------------------module_3----------------------------
    @BindView(R.id.sp_select_job)
    public Spinner mSpJob;
    @BindView(R.id.et_job)
    public EditText mOtherJob;
    @BindView(R.id.et_restaurant_type)
    public EditText mRestaurantType;
    @BindView(R.id.et_job_type)
    public EditText mJobType;
    @BindView(R.id.et_salary)
    public EditText mSalary;
    @BindView(R.id.sp_salary_type)
    public Spinner mSpSalaryType;
    @BindView(R.id.sp_pay_cycle)
    public Spinner mSpPayCycle;
    @BindView(R.id.cb_welfare_red_day)
    public CheckBox mRedDay;
    @BindView(R.id.cb_welfare_big_day)
    public CheckBox mBigDay;
    @BindView(R.id.cb_welfare_reside)
    public CheckBox mReside;
    //---------------------------------------------------------------

    public CheckBox[] mWelfareBox;

    public ModuleId_3_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);

        ButterKnife.bind(this, pView);

        // Built after ButterKnife.bind because the checkbox fields are still null before binding;
        // init walks the boxes in this order.
        mWelfareBox = new CheckBox[]{mRedDay, mBigDay, mReside};
    }

    public void setEntity(@NonNull ModuleID3RecordEntity pEntity, boolean pCurrState) {
        this.mEntity = pEntity;
        this.mPrivateBean = pEntity.getData();
        // mCurrState is checked only after setPostCodeBean has been given pCurrState, so that call
        // stays first.
        setPostCodeBean(mPrivateBean, pCurrState);
        if (!this.mCurrState) {
            //发布模式
            init();
        } else {
            //编辑模式
            boolean nEdited = mBean.isEdited();
            // bindData fills widgets that already carry the watchers from init, which call
            // setEdited(true); the saved flag is written back so loading a record does not count
            // as a user edit.
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        if (!this.mCurrState) {
            // The listener below treats only the adapter's last position as free text. Starting at
            // index 4 with an empty job and the text field visible matches that case only if index
            // 4 is the last item of publish_job.
            mSpJob.setAdapter(createAdapter(R.array.publish_job));
            mSpJob.setSelection(4);
            mPrivateBean.setJob("");
            mOtherJob.setText("");
            mOtherJob.setVisibility(View.VISIBLE);

            mPrivateBean.setJob_type("");
            mJobType.setText("");

            mPrivateBean.setRestaurant_type("");
            mRestaurantType.setText("");

            // Salary gets the same default text in bean and field, so the required salary check
            // passes without typing.
            mPrivateBean.setSalary("面议");
            mSalary.setText("面议");

            mSpSalaryType.setAdapter(createAdapter(R.array.publish_salary_type));
            // Bean values are set directly because the listeners are attached only after this
            // block. Each must equal the item at index 2 of its array for screen and bean to agree
            // until the user picks something.
            mSpSalaryType.setSelection(2);
            mPrivateBean.setSalary_type("周薪");

            mSpPayCycle.setAdapter(createAdapter(R.array.publish_pay_cycle));
            mSpPayCycle.setSelection(2);
            mPrivateBean.setPay_cycle("周付");
        }

        mSpJob.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with five items, position 4 is the free-text choice. The job is taken
                // from whatever is already typed, and later typing updates it through the watcher
                // below. Any other position stores the item's text and hides the field.
                if (position == mSpJob.getAdapter().getCount() - 1) {//此处用户自己填写
                    mOtherJob.setVisibility(View.VISIBLE);
                    mPrivateBean.setJob(getInputContent(mOtherJob.getText()));
                } else {
                    mPrivateBean.setJob((String) mSpJob.getAdapter().getItem(position));
                    mOtherJob.setVisibility(View.GONE);
                }
            }
        });

        mOtherJob.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every change marks the bean edited, which onClick checks in edit mode.
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mRestaurantType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRestaurant_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });

        mJobType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob_type(nRealContent);
                mPrivateBean.setEdited(true);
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
                mPrivateBean.setSalary_type((String) mSpSalaryType.getAdapter().getItem(position));
            }
        });

        mSpPayCycle.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setPay_cycle((String) mSpPayCycle.getAdapter().getItem(position));
            }
        });

        // Unticking fires onCheckedChanged through the binding's listener, so setWelfare is called
        // with false for each box that was ticked. Boxes already clear are left alone and cause no
        // call. This runs in both modes, before bindData in edit mode.
        CheckBox[] nArr = mWelfareBox;
        for (CheckBox nBox : nArr) {
            if (nBox.isChecked()) {
                nBox.setChecked(false);
            }
        }
    }

    @OnCheckedChanged({R.id.cb_welfare_red_day, R.id.cb_welfare_big_day, R.id.cb_welfare_reside})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box maps to a fixed key, with its visible label as the value; ids not listed are
        // ignored.
        switch (buttonView.getId()) {
            default:
                break;
            case R.id.cb_welfare_red_day:
                setWelfare("red_day", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_welfare_big_day:
                setWelfare("big_day", String.valueOf(buttonView.getText()), isChecked);
                break;
            case R.id.cb_welfare_reside:
                setWelfare("reside", String.valueOf(buttonView.getText()), isChecked);
                break;
        }
    }

    @Override
    @OnClick(R.id.btn_publish_commit)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_publish_commit:
                // Checks stop at the first failure via break, so only one problem is reported per
                // tap; restaurant type and welfare are not passed to checkMustWrite.
                if (!checkCommonMustWrite()) {
                    break;
                }

                if (!checkMustWrite("招聘岗位", mPrivateBean.getJob())) {
                    break;
                }

                if (!checkMustWrite("工作方式", mPrivateBean.getJob_type())) {
                    break;
                }

                if (!checkMustWrite("薪水", mPrivateBean.getSalary())) {
                    break;
                }

                if (!checkMustWrite("计薪方式", mPrivateBean.getSalary_type())) {
                    break;
                }

                if (!checkMustWrite("支付周期", mPrivateBean.getPay_cycle())) {
                    break;
                }

                // The work address is required, so a form without one never reaches the post.
                if (!checkMustWrite("工作地址", mPrivateBean.getTempAddress())) {
                    break;
                }

                if (!checkOptionalField()) {
                    break;
                }

                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Job_Key, mPrivateBean.getJob());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Restaurant_Type_Key, mPrivateBean.getRestaurant_type());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Job_Type_Key, mPrivateBean.getJob_type());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Salary_Key, mPrivateBean.getSalary());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Salary_Type_Key, mPrivateBean.getSalary_type());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Pay_Cycle_Key, mPrivateBean.getPay_cycle());
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Pay_Cycle_Key, mPrivateBean.getPay_cycle());

                // Welfare is an empty string when no box is ticked. Otherwise the map's values are
                // rendered by toString, for example "[A, B]" for two ticked boxes, and passed
                // through getRealStr before posting.
                String nWel = "";
                Collection<String> nValues = mWelfares.values();

                if (!nValues.isEmpty()) {
                    nWel = getRealStr(nValues.toString());
                }

                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Welfare_Key, nWel);
                mPostPair.put(ApiConfig.mParameter_Module_ID_3_Job_Addr_Key, mBean.getTempAddress());

                // In edit mode an untouched record shows a tip instead of posting; publish mode
                // always posts once validation passes.
                if (this.mCurrState && !mPrivateBean.isEdited()) {//编辑模式下，没有填写信息
                    showTip(R.string.not_edit_info_yet);
                } else {
                    doPublishInfo(mPostPair);
                }

                break;
        }
    }
}
