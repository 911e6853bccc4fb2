/*
 * Binds a two-field publish form to a ModuleID23RecordEntity's data bean and posts both values
 * when the commit button is pressed. setEntity hands the bean to the base holder through setBean.
 * It then either blanks the form with init, or runs init and then bindData to show the stored
 * values. Text watchers added in init copy each edit into mPrivateBean and raise the edited flag
 * on mBean. onClick runs the base checks, fills mPostPair, and publishes unless an existing record
 * was left unedited.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID23RecordEntity;

public class ModuleId_23_Holder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleId_23_Holder";

    @BindView(R.id.et_job)
    public EditText mJob;
    @BindView(R.id.et_job_area)
    public EditText mJobArea;

    public ModuleID23RecordEntity mEntity;
    public ModuleID23RecordEntity.DataBean mPrivateBean;

    public ModuleId_23_Holder(Fragment pFragment, View pItemView) {
        super(pFragment, pItemView);
        ButterKnife.bind(this, pItemView);
    }

    /**
     * Call this before any click, since init, bindData and onClick all dereference mPrivateBean,
     * which stays null until it is set here.
     */
    public void setEntity(@NonNull ModuleID23RecordEntity pEntity, boolean pCurrState) {
        this.mEntity = pEntity;
        this.mPrivateBean = pEntity.getData();

        setBean(mPrivateBean, pCurrState);

        // The branch reads mCurrState after setBean has been given pCurrState: false blanks the
        // form, and true shows the stored values.
        if (!mCurrState) {
            init();
        } else {
            // bindData fills the fields with setText, which fires the watchers that init has just
            // added and sets the flag to true. The flag from before loading is therefore saved
            // here and put back afterwards.
            boolean nEdited = mPrivateBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // For a new record, both the bean and the fields are cleared so no earlier text carries
        // over.
        if (!mCurrState) {
            mPrivateBean.setJob("");
            mPrivateBean.setJob_area("");
            mJob.setText("");
            mJobArea.setText("");
        }

        // A listener is added on every init call, and each change copies the text returned by
        // getInputContent into the bean.
        mJob.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob(nRealContent);
                mBean.setEdited(true);
            }
        });

        mJobArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setJob_area(nRealContent);
                mBean.setEdited(true);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

        // Only non-empty stored values are written, so a blank value leaves the field's current
        // text as it is and fires no watcher.
        if (!TextUtils.isEmpty(mPrivateBean.getJob())) {
            mJob.setText(mPrivateBean.getJob());
        }
        if (!TextUtils.isEmpty(mPrivateBean.getJob_area())) {
            mJobArea.setText(mPrivateBean.getJob_area());
        }
    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The checks run left to right; if checkCommonMustWrite fails, checkOptionalField
                // isn't called and nothing is put into mPostPair.
                if (checkCommonMustWrite() && checkOptionalField()) {

                    //设置参数
                    mPostPair.put(ApiConfig.mParameter_Module_ID_23_Job_Key, mPrivateBean.getJob());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_23_Job_Area_Key, mPrivateBean.getJob_area());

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
